package theme

import app.theme2.CardThemes
import app.theme2.LayoutThemes
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration

/**
 * Each call builds a new configuration; the four themes come from LayoutThemes and CardThemes.
 */
class ThemeFactory {
    fun createTheme() = LayoutThemeConfiguration(
            primaryLayoutTheme = LayoutThemes.primaryTheme,
            secondaryLayoutTheme = LayoutThemes.secondaryTheme,
            defaultCardTheme = CardThemes.standardCardTheme,
            largeCardTheme = CardThemes.largeCardTheme
    )
}
