/*
 * Exposes the current color scheme and style from the LocalTorsaRexColors and LocalTorsaRexStyle
 * composition locals, so both getters can only be read during composition.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

public object TorsaRexThemeAccessor {

    public val colorScheme: TorsaRexColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalTorsaRexColors.current

    public val style: TorsaRexStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalTorsaRexStyle.current
}
