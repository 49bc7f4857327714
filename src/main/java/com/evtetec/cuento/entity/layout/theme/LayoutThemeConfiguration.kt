package com.evtetec.cuento.entity.layout.theme

import app.theme2.LayoutThemes
import app.theme2.SmallTextThemes

/**
 * Configuration wrapper for creating a Layout theme
 *
 */
data class LayoutThemeConfiguration(
    val lightColorScheme: LayoutColorScheme = LayoutThemes.primaryTheme,
    val darkColorScheme: LayoutColorScheme = LayoutThemes.secondaryTheme,
    val compactStyle: LayoutStyle = SmallTextThemes.smallTextTheme,
    val regularStyle: LayoutStyle = SmallTextThemes.largeTextTheme
)
