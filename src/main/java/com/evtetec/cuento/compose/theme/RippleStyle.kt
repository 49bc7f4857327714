package com.evtetec.cuento.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

/**
 * Color and alpha values applied to ripples.
 */
data class RippleStyle constructor(val color: Color, val alpha: RippleAlpha = RippleAlpha(
    draggedAlpha = 0.16f, focusedAlpha = 0.12f, hoveredAlpha = 0.08f, pressedAlpha = 0.12f,
))
