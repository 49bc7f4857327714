/*
 * Builds a license theme configuration from the light and dark color schemes held by ThemeColors.
 */
package config.settings

import app.license.theme.SoftwareLicenseThemeConfiguration
import theme2.ThemeColors

class SettingsFactory {
    fun createSettings(): SoftwareLicenseThemeConfiguration = ThemeColors.run {
        SoftwareLicenseThemeConfiguration(lightColorScheme = lightTheme, darkColorScheme = darkTheme)
    }

}
