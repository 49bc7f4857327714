package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

/**
 * Colours of an image component: the caption, the credit line and the show more/less text.
 */
data class ImageComponentColorScheme(
    val caption: Color,
    val credit: Color,
    val showMoreLess: Color,
)
