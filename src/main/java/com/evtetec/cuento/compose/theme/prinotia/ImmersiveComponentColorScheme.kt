/*
 * Holds single colors for titles, secondary text, metadata, icon tint and gradient base, plus
 * composite badge and transition-button colors.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.cuento.style.TransitionButtonColor

data class ImmersiveComponentColorScheme(
    val title: Color,
    val secondaryText: Color,
    val metaData: Color,
    val badge: BackgroundContentColor,
    val iconTint: Color,
    val transitionButton: TransitionButtonColor,
    val gradientBaseColor: Color
)
