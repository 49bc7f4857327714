/*
 * Groups a page background's base color with an optional drawable and overlay.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

public data class PageBackground(
    val color: Color,
    val drawableResId: Int? = null,
    val overlay: Brush? = null,
)
