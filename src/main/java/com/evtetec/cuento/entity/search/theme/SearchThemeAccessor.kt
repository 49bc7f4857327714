package com.evtetec.cuento.entity.search.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import searchtheme.SearchColorScheme
import searchtheme.SearchStyle

/**
 * Returns the nearest provided values. Outside SearchTheme, the defaults are returned.
 */
object SearchTheme {
    val colorScheme: SearchColorScheme
        @Composable
        @ReadOnlyComposable
        get() = getLocalSearchColorScheme().current

    val styles: SearchStyle
        @Composable
        @ReadOnlyComposable
        get() = getLocalSearchStyle().current
}
