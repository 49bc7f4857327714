/*
 * Middle layer of the theme wrapping: it provides the view's theme host theme with the dark-mode
 * flag, then delegates to ThemeSelectionContainer.
 */
package com.evtetec.prinotia.view.compose

import androidx.compose.runtime.Composable

private class ThemeProviderContent(
    private val view: PrinoTiaComposeView,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun renderContent() {
        view.themeHost.theme().provide(isDarkTheme = view.darkThemeSource.isDarkTheme()) {
            ThemeSelectionContainer(view = view, content = content).renderContent()
        }
    }
}
