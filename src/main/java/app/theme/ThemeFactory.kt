/*
 * Builds a layout theme configuration from the shared primary and secondary layout themes and the
 * small and large text themes.
 */
package app.theme

import app.theme2.LayoutThemes
import app.theme2.SmallTextThemes
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration

class ThemeFactory {

    fun create(): LayoutThemeConfiguration {
        // The arguments are positional, so their order must match the constructor's.
        return LayoutThemeConfiguration(
                LayoutThemes.primaryTheme,
                LayoutThemes.secondaryTheme,
                SmallTextThemes.smallTextTheme,
                SmallTextThemes.largeTextTheme
        )
    }
}
