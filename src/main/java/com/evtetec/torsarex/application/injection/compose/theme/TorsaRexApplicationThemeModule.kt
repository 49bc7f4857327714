package com.evtetec.torsarex.application.injection.compose.theme

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import torsarex.theme.TorsaRexTheme

class TorsaRexApplicationThemeModule {

    /**
     * Compact and regular themes and typographies all come from TorsaRexTheme. A new configuration
     * is built on each call.
     */
    fun themeConfiguration(): CuentoApplicationThemeConfiguration {
        return CuentoApplicationThemeConfiguration(
            lightColorScheme = TorsaRexTheme.compactTheme,
            darkColorScheme = TorsaRexTheme.regularTheme,
            compactStyle = TorsaRexTheme.compactTypography,
            regularStyle = TorsaRexTheme.regularTypography
        )
    }

    /**
     * Custom theming goes through TorsaRexThemeWrapper, which ignores its Boolean argument.
     */
    fun customThemeConfiguration(): CustomThemeConfiguration{
        return CustomThemeConfiguration(
            theme = TorsaRexThemeWrapper
        )
    }
}
