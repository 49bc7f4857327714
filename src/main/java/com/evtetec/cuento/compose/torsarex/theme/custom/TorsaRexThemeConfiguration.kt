/*
 * Bundles one theme's two color schemes, light and dark, with its two styles, compact and regular.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

public data class TorsaRexThemeConfiguration(
    public val lightColorScheme: TorsaRexColorScheme,
    public val darkColorScheme: TorsaRexColorScheme,
    public val compactStyle: TorsaRexStyle,
    public val regularStyle: TorsaRexStyle
)
