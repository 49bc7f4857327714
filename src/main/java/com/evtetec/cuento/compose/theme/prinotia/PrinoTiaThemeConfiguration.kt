/*
 * Groups the theme's styling configuration, two color schemes and two base styles.
 */
package com.evtetec.cuento.compose.theme.prinotia

import app.theme.typography.ThemeStyles

/**
 * Every parameter has a default, so a no-argument call builds a full configuration; named
 * arguments or copy replace single fields, such as only regularStyle.
 */
data class PrinoTiaThemeConfiguration(
    val prismStylingConfiguration: PrismStylingConfiguration = PrismStylingConfiguration(),
    val lightColorScheme: PrinoTiaColorScheme = ThemeStyles.compactTheme,
    val darkColorScheme: PrinoTiaColorScheme = ThemeStyles.regularTheme,
    val compactStyle: PrinoTiaStyle = ThemeStyles.compactBaseStyle,
    val regularStyle: PrinoTiaStyle = ThemeStyles.regularBaseStyle
)
