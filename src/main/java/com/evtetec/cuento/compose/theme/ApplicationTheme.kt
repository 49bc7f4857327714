package com.evtetec.cuento.compose.theme

/**
 * The application's compose theme configuration under the name its screens' view modules use.
 */
typealias ApplicationTheme = CuentoApplicationThemeConfiguration
