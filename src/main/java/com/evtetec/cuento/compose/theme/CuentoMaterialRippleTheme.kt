package com.evtetec.cuento.compose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme that takes its color and alpha from the application's [RippleStyle].
 */
object CuentoMaterialRippleTheme : RippleTheme {
    /**
     * Gets the default ripple color.
     *
     * @return The color of the current [RippleStyle].
     */
    @Composable
    override fun defaultColor(): Color = CuentoApplicationThemeAccessor.colorScheme.ripple.color

    /**
     * Ripple opacity depending on the theme.
     *
     * @return The alpha values of the current [RippleStyle].
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = CuentoApplicationThemeAccessor.colorScheme.ripple.alpha
}
