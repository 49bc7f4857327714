package com.evtetec.cuento.compose.theme.prinotia

import app.theme.typography2.PrinoTiaTheme
import app.theme.typography2.FeedThemes

/**
 * Default arguments are evaluated in order, so the compactStyle and regularStyle defaults are
 * built from whatever prismStylingConfiguration is passed in.
 */
data class PrinoTiaThemeConfiguration(
    val prismStylingConfiguration: PrismStylingConfiguration = PrismStylingConfiguration(),
    val lightColorScheme: PrinoTiaColorScheme = FeedThemes.primaryTheme,
    val darkColorScheme: PrinoTiaColorScheme = FeedThemes.secondaryTheme,
    val compactStyle: PrinoTiaStyle = PrinoTiaTheme(prismStylingConfiguration.compactTypography),
    val regularStyle: PrinoTiaStyle = PrinoTiaTheme(prismStylingConfiguration.regularTypography)
)
