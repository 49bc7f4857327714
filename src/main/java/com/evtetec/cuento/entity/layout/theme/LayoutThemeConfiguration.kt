package com.evtetec.cuento.entity.layout.theme

import app.theme3.Typography
import ui.theme.CuentoLayoutTheme
import ui.theme.ThemePresets

/**
 * Configuration wrapper for creating a Layout theme
 *
 */
data class LayoutThemeConfiguration(
    val lightColorScheme: LayoutColorScheme = ThemePresets.instance.getPrimaryTheme(),
    val darkColorScheme: LayoutColorScheme = ThemePresets.instance.getSecondaryTheme(),
    val compactStyle: LayoutStyle = CuentoLayoutTheme(Typography()),
    val regularStyle: LayoutStyle = CuentoLayoutTheme(Typography())
)
