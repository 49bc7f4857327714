package app.cuento.style

import androidx.compose.ui.graphics.Color

/**
 * Both colours are required and both take part in equality.
 */
data class BackgroundContentColor(
    val content: Color,
    val background: Color,
) {
    /** The content colour, read as the foreground drawn over the background. */
    val foreground: Color get() = content
}
