package app.cuento.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The border drawn around an image: its width and colour.
 */
data class BorderStyle(
    val width: Dp,
    val color: Color,
)
