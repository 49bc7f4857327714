/*
 * Gives composables one entry point to the theme: each getter returns the nearest provided
 * CompositionLocal value, so it can only be read during composition.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.runtime.Composable

object CuentoPrinoTiaThemeAccessor {
    val colorScheme: PrinoTiaColorScheme
        @Composable
        get() = LocalPrinoTiaColorScheme.current
    val style: PrinoTiaStyle
        @Composable
        get() = LocalPrinoTiaStyle.current
}
