package com.evtetec.cuento.entity.layout.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Android specific MaterialTheme accessor that adds access to [LayoutColorScheme] and [LayoutStyle]
 *
 */
object LayoutThemeAccessor {

    /**
     * Retrieves the current [LayoutColorScheme] at the call site's position in the hierarchy.
     */
    val colorScheme: LayoutColorScheme
        /**
         * Only reads a composition local, so it is marked read-only and Compose creates no group
         * for the call.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalLayoutColorScheme.current

    /**
     * Retrieves the current [LayoutStyle] at the call site's position in the hierarchy.
     */
    val style: LayoutStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalLayoutStyle.current
}
