package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

/**
 * Colours of a heading component: its text and the links in it.
 */
data class HeadingComponentColorScheme(
    val content: Color,
    val link: Color,
)
