/*
 * Groups the color schemes and styles the theme chooses between; each field left out takes the
 * matching CuentoThemes value.
 */
package com.evtetec.cuento.compose.theme

import app.theme3.CuentoThemes

data class CuentoApplicationThemeConfiguration(
    val lightColorScheme: ApplicationColorScheme = CuentoThemes.lightColors,
    val darkColorScheme: ApplicationColorScheme = CuentoThemes.darkColors,
    val compactStyle: ApplicationStyle = CuentoThemes.lightTheme,
    val regularStyle: ApplicationStyle = CuentoThemes.darkTheme,
)
