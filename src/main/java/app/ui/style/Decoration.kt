/*
 * Sealed set of decorations: a brush stroke of given width, an elevation-based shadow, or rounded
 * corners.
 */
package app.ui.style

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush

sealed class Decoration {
    data class Stroke(
        val color: Brush,
        val width: Float
    ) : Decoration()

    data class Shadow(val elevationStyle: ElevationStyle) : Decoration()

    data class RoundedCorners(val radius: CornerRadius) : Decoration()
}
