package app.theme2

import com.evtetec.cuento.entity.layout.theme.LayoutColorScheme
import palette.ColorPalette
import app.cuento.style.BackgroundContentColor
import theme.style.CollapsingAppBarColorScheme
import theme.style.SectionTabsColorScheme
import theme.style.SectionsColorScheme
import theme.style.TabColorScheme

/**
 * Both schemes keep yellow selected tabs and black section backgrounds.
 */
object LayoutThemes {

    /**
     * Differs from secondaryTheme in app bar background and content colors, tab border, and
     * unselected tab colors.
     */
    val primaryTheme = LayoutColorScheme(
        appBarColorScheme = CollapsingAppBarColorScheme(
            background = ColorPalette.opaqueB,
            statusBarColor = ColorPalette.navy,
            contentColor = BackgroundContentColor(
                useDarkContent = ColorPalette.whiteGlowAlt,
                useLightContent = ColorPalette.black,
            )
        ),
        tabColorScheme = SectionTabsColorScheme(
            borderColor = ColorPalette.white,
            selectedTabColor = ColorPalette.yellow,
            unselectedTabColor = TabColorScheme(
                background = ColorPalette.black,
                content = ColorPalette.fog,
            ),
        ),
        sectionsColorScheme = SectionsColorScheme(
            background = ColorPalette.black,
        ),
    )

    /**
     * App bar background matches the status bar, both navy, and unselected tabs are white with
     * mist content.
     */
    val secondaryTheme = LayoutColorScheme(
        appBarColorScheme = CollapsingAppBarColorScheme(
            background = ColorPalette.navy,
            statusBarColor = ColorPalette.navy,
            contentColor = BackgroundContentColor(
                useDarkContent = ColorPalette.charcoal,
                useLightContent = ColorPalette.white,
            )
        ),
        tabColorScheme = SectionTabsColorScheme(
            borderColor = ColorPalette.steel,
            selectedTabColor = ColorPalette.yellow,
            unselectedTabColor = TabColorScheme(
                background = ColorPalette.white,
                content = ColorPalette.mist,
            )
        ),
        sectionsColorScheme = SectionsColorScheme(
            background = ColorPalette.black,
        ),
    )
}
