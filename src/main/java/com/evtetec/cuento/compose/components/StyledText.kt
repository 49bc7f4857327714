package com.evtetec.cuento.compose.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

/**
 * Styled text used for different Cuento text components.
 *
 * @param text text to display.
 * @param style text style used for displaying the content.
 */
@Stable
data class StyledText(
    val text: String,
    val style: TextStyle? = null
)
