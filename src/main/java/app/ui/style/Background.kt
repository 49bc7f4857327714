/*
 * Sealed choice between no background and a fill painted with a brush.
 */
package app.ui.style

import androidx.compose.ui.graphics.Brush

sealed class Background {
    data object NoBackground : Background()

    data class Color(val color: Brush) : Background()
}
