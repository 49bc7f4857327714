/*
 * Dagger module that provides the PrinoTia theme configuration, built from the shared ThemeStyles
 * values.
 */
package com.evtetec.torsarex.prinotia.injection

import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import dagger.Module
import dagger.Provides
import app.theme.typography.ThemeStyles

@Module
class PrinoTiaThemeModule {

    @Provides
    fun provideTheme(): PrinoTiaThemeConfiguration {
        return ThemeStyles.run {
            // The light scheme is set from compactTheme and the dark scheme from regularTheme,
            // while the compact and regular base styles map across by name.
            PrinoTiaThemeConfiguration(
                lightColorScheme = compactTheme,
                darkColorScheme = regularTheme,
                compactStyle = compactBaseStyle,
                regularStyle = regularBaseStyle
            )
        }
    }
}
