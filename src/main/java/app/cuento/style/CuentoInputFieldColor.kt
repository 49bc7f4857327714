/*
 * Colours for each part of an input field: background, hint, text, cursor, icon and border.
 */
package app.cuento.style

import androidx.compose.ui.graphics.Color

data class InputFieldColor(
    val inputFieldBackground: Color,
    val inputFieldHint: Color,
    val inputFieldText: Color,
    val inputFieldCursor: Color,
    val inputFieldIcon: Color,
    val inputFieldBorder: Color
)
