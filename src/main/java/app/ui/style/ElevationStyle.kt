/*
 * Elevation per interaction state; defaults stay flat at rest, pressed and disabled, and rise when
 * focused, hovered or dragged.
 */
package app.ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ElevationStyle(
    val defaultElevation: Dp = 0.dp,
    val pressedElevation: Dp = 0.dp,
    val focusedElevation: Dp = 1.dp,
    val hoveredElevation: Dp = 1.dp,
    val draggedElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp
)
