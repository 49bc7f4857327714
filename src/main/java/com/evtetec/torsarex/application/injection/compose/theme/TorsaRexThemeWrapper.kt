package com.evtetec.torsarex.application.injection.compose.theme

import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexTheme
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeConfiguration
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeValues

// The display size flag is ignored; the theme keeps its default for it.
internal val TorsaRexThemeWrapper: @Composable (Boolean, @Composable () -> Unit) -> Unit =
    { _, content ->
        TorsaRexTheme(
            themeConfiguration = TorsaRexThemeConfiguration(
                lightColorScheme = TorsaRexThemeValues.lightColorScheme,
                darkColorScheme = TorsaRexThemeValues.darkColorScheme,
                compactStyle = TorsaRexThemeValues.colorTokens,
                regularStyle = TorsaRexThemeValues.regularStyle
            )
        ) {
            // Every theme value comes from TorsaRexThemeValues with regularStyle shapes, so this
            // configuration never varies with the flag.
            content() // Pass through the content
        }
    }
