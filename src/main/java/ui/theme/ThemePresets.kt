/*
 * Two fixed color schemes use the same two palette swatches with their roles swapped. The primary
 * scheme puts swatch21 behind the app bar, actions and tabs, and uses swatch11 for titles, action
 * content, the indicator and tab labels. The secondary scheme inverts that. Sections keep their
 * default colors in both.
 */
package ui.theme

import app.cuento.style.BackgroundContentColor
import app.theme3.Palette
import com.evtetec.cuento.entity.layout.theme.LayoutColorScheme
import theme.style.CollapsingAppBarColorScheme
import theme.style.SectionTabsColorScheme
import theme.style.SectionsColorScheme
import theme.style.TabColorScheme

/**
 * As a Kotlin object, it creates each scheme once on first access and shares it with every caller.
 */
object ThemePresets {
    /**
     * Active and inactive tab titles share one color here, so the title color alone doesn't tell
     * the tabs apart.
     */
    val primaryTheme = LayoutColorScheme(
        appBarColors = CollapsingAppBarColorScheme(
            appBarBackground = Palette.swatch21,
            appBarTitle = Palette.swatch11,
            actionsBackground = BackgroundContentColor(
                backgroundColor = Palette.swatch21,
                contentColor = Palette.swatch11
            )
        ),
        sectionTabColors = SectionTabsColorScheme(
            tabsBackground = Palette.swatch21,
            tabsIndicator = Palette.swatch11,
            tabColors = TabColorScheme(
                activeTitle = Palette.swatch11,
                inactiveTitle = Palette.swatch11,
            )
        ),
        sectionColors = SectionsColorScheme(),
    )
    /**
     * Mirror of primaryTheme: every swatch11 becomes swatch21 and vice versa.
     */
    val secondaryTheme = LayoutColorScheme(
        appBarColors = CollapsingAppBarColorScheme(
            appBarBackground = Palette.swatch11,
            appBarTitle = Palette.swatch21,
            actionsBackground = BackgroundContentColor(
                backgroundColor = Palette.swatch11,
                contentColor = Palette.swatch21
            )
        ),
        sectionTabColors = SectionTabsColorScheme(
            tabsBackground = Palette.swatch11,
            tabsIndicator = Palette.swatch21,
            tabColors = TabColorScheme(
                activeTitle = Palette.swatch21,
                inactiveTitle = Palette.swatch21,
            )
        ),
        sectionColors = SectionsColorScheme(),
    )
}
