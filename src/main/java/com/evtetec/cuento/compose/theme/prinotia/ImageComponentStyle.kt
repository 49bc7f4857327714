package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

/**
 * Style of an image component: its caption, its credit line and the space above the caption.
 */
data class ImageComponentStyle(
    val caption: TextStyleConfig,
    val credit: TextStyleConfig,
    val captionTopContentPadding: Dp,
)
