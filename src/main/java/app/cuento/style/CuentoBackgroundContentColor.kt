package app.cuento.style

import androidx.compose.ui.graphics.Color

/**
 * Both colours are required and both take part in equality.
 */
data class CuentoBackgroundContentColor(
    val foreground: Color,
    val background: Color,
)
