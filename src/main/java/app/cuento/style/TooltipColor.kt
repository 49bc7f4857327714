package app.cuento.style

import androidx.compose.ui.graphics.Color

/**
 * Defines the color scheme for a tooltip.
 *
 * This class allows for fine-grained control over the colors of the various parts of a tooltip.
 *
 * @property containerColor The background color of the tooltip container.
 * @property contentColor The color of the tooltip's main content (e.g., text).
 * @property titleContentColor The color of the tooltip's title.
 * @property actionContentColor The color of any action buttons within the tooltip.
 */
data class TooltipColor(
    val containerColor: Color,
    val contentColor: Color,
    val titleContentColor: Color,
    val actionContentColor: Color
)
