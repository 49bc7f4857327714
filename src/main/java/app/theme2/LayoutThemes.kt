/*
 * Two fixed LayoutColorScheme presets that assign palette colors to the collapsing app bar, the
 * section tabs and the section background. Both use a yellow tab indicator, a navy app bar title
 * and a black section background. They differ in the app bar background, the action icon colors
 * and the tab row colors.
 */
package app.theme2

import com.evtetec.cuento.entity.layout.theme.LayoutColorScheme
import palette.ColorPalette
import app.cuento.style.BackgroundContentColor
import theme.style.CollapsingAppBarColorScheme
import theme.style.SectionTabsColorScheme
import theme.style.SectionsColorScheme
import theme.style.TabColorScheme

object LayoutThemes {

    /**
     * White tab row with black active and fog inactive titles; opaqueB app bar with a whiteGlowAlt
     * icon on a black circle background.
     */
    val primaryTheme = LayoutColorScheme(
        appBar = CollapsingAppBarColorScheme(
            background = ColorPalette.opaqueB,
            title = ColorPalette.navy,
            actionIcon = BackgroundContentColor(
                content = ColorPalette.whiteGlowAlt,
                background = ColorPalette.black,
            )
        ),
        sectionTabs = SectionTabsColorScheme(
            background = ColorPalette.white,
            selectedIndicator = ColorPalette.yellow,
            tabColorScheme = TabColorScheme(
                titleActive = ColorPalette.black,
                titleInactive = ColorPalette.fog,
            ),
        ),
        sections = SectionsColorScheme(
            background = ColorPalette.black,
        ),
    )

    /**
     * Navy app bar with a charcoal icon on white; steel tab row with white active and mist
     * inactive titles.
     */
    val secondaryTheme = LayoutColorScheme(
        appBar = CollapsingAppBarColorScheme(
            background = ColorPalette.navy,
            title = ColorPalette.navy,
            actionIcon = BackgroundContentColor(
                content = ColorPalette.charcoal,
                background = ColorPalette.white,
            )
        ),
        sectionTabs = SectionTabsColorScheme(
            background = ColorPalette.steel,
            selectedIndicator = ColorPalette.yellow,
            tabColorScheme = TabColorScheme(
                titleActive = ColorPalette.white,
                titleInactive = ColorPalette.mist,
            )
        ),
        sections = SectionsColorScheme(
            background = ColorPalette.black,
        ),
    )
}
