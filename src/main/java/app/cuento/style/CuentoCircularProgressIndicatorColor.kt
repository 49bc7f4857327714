/*
 * Colours for a circular progress indicator: the indicator itself and its track.
 */
package app.cuento.style

import androidx.compose.ui.graphics.Color

data class CircularProgressIndicatorColor(
    val color: Color,
    val track: Color
)
