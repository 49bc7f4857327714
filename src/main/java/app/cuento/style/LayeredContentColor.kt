package app.cuento.style

import androidx.compose.ui.graphics.Color

/**
 * Represents the colors for a layered content structure.
 *
 * This class defines the color of the base [layer] and then the content that is drawn on top of it,
 * specified by the [content] property.
 *
 * @property layer The base [Color] of the layer, typically used for the background of a component.
 * @property content The [BackgroundContentColor] for the content that is displayed on top of the [layer].
 */
data class LayeredContentColor(
    val layer: Color,
    val content: BackgroundContentColor
)
