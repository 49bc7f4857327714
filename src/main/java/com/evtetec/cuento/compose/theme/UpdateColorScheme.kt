package com.evtetec.cuento.compose.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Update color scheme.
 *
 * @property material Material colors.
 * @property background Background.
 * @property button Button color.
 * @property downloadButtonText Download button text color.
 * @property divider Divider color.
 */
data class UpdateColorScheme constructor(
    val material: Colors,
    val background: Color,
    val button: Color,
    val downloadButtonText: Color,
    val divider: Color,
)
