/*
 * Pairs a button's border colour with an InteractiveColor for its content.
 */
package app.cuento.style

import androidx.compose.ui.graphics.Color

data class ButtonColor(
    val borderColor: Color,
    val content: InteractiveColor,
)
