package searchdefaults

import app.theme3.Palette
import searchtheme.SearchBarColor
import searchtheme.SearchColorScheme
import searchtheme.SearchSurfaceColor

/**
 * The default search colors: dark text on light greys, or light text on dark greys. Each call
 * builds a new scheme.
 */
object DefaultSearchColors {
    fun colorScheme(darkTheme: Boolean = false): SearchColorScheme = if (darkTheme) {
        SearchColorScheme(
            background = Palette.swatch31,
            surface = SearchSurfaceColor(
                color = Palette.swatch30,
                searchBar = SearchBarColor(
                    background = Palette.swatch29,
                    icon = Palette.swatch24,
                    text = Palette.swatch21,
                    cursor = Palette.swatch35,
                    placeholder = Palette.swatch25
                )
            )
        )
    } else {
        SearchColorScheme(
            background = Palette.swatch21,
            surface = SearchSurfaceColor(
                color = Palette.swatch21,
                searchBar = SearchBarColor(
                    background = Palette.swatch22,
                    icon = Palette.swatch28,
                    text = Palette.swatch31,
                    cursor = Palette.swatch36,
                    placeholder = Palette.swatch28
                )
            )
        )
    }
}
