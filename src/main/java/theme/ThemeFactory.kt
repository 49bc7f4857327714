/*
 * Builds one theme configuration that pairs fixed light and dark colour schemes with fixed compact
 * and regular card styles.
 */
package theme

import app.theme2.CardThemes
import app.theme2.LayoutThemes
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration

class ThemeFactory {
    /**
     * Each call returns a new configuration object.
     */
    fun createTheme() = LayoutThemeConfiguration(
            lightColorScheme = LayoutThemes.primaryTheme,
            darkColorScheme = LayoutThemes.secondaryTheme,
            compactStyle = CardThemes.standardCardTheme,
            regularStyle = CardThemes.largeCardTheme
    )
}
