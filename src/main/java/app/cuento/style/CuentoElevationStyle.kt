/*
 * Elevation for each interaction state; by default focus and hover give 1.dp, dragging 2.dp, and
 * the rest 0.dp.
 */
package app.cuento.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ElevationStyle(
    val defaultElevation: Dp = 0.dp,
    val pressedElevation: Dp = 0.dp,
    val focusedElevation: Dp = 1.dp,
    val hoveredElevation: Dp = 1.dp,
    val draggedElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp,
)
