/*
 * Pairs a light and a dark SoftwareLicenseColorScheme in one value.
 */
package app.license.theme

import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme

data class SoftwareLicenseThemeConfiguration(
    val lightColorScheme: SoftwareLicenseColorScheme,
    val darkColorScheme: SoftwareLicenseColorScheme,
)
