/*
 * Declares the composition locals for colors and typography, and a theme composable that chooses
 * the dark or light scheme from a configuration and provides it to its content.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.license.theme.SoftwareLicenseThemeConfiguration

val LocalColorScheme = staticCompositionLocalOf { SoftwareLicenseColorSchemes.darkScheme }
val LocalTypography = staticCompositionLocalOf { SoftwareLicenseTypography() }

@Composable
fun SoftwareLicenseTheme(
    theme: SoftwareLicenseThemeConfiguration,
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // This local shadows the top-level colorScheme property, so the chosen scheme is passed on
    // instead of the one currently provided.
    val colorScheme =
        if (useDarkTheme) theme.darkColorScheme else theme.lightColorScheme
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalTypography provides typography
    ) {
        content()
    }
}
