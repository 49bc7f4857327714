/*
 * Wraps content in the Cuento theme built from the view's theme configuration and dark-mode flag.
 * It then hands off to ThemeProviderContent, which adds the theme host layer and selection
 * handling.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.prinotia.CuentoPrinoTiaTheme

private class PrinoTiaThemeLambda(
    private val view: PrinoTiaComposeView,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun renderContent() {
        CuentoPrinoTiaTheme(
            config = view.themeConfiguration,
            isDarkMode = view.darkThemeSource.isDarkTheme()
        ) {
            ThemeProviderContent(view = view, content = content).renderContent()
        }
    }
}
