/*
 * Bundles three plain colors: content, text span, and show-more/less text.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

data class BodyComponentColorScheme(
    val content: Color,
    val textSpanStyle: Color,
    val showMoreLessText: Color,
)
