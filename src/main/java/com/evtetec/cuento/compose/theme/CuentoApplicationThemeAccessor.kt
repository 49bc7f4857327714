/*
 * Gives composables read access to the colors and style that CuentoApplicationTheme provides,
 * falling back to the light defaults outside any theme.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object CuentoApplicationThemeAccessor {
    val colorScheme: ApplicationColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalApplicationColorScheme.current

    val style: ApplicationStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalApplicationStyle.current
}
