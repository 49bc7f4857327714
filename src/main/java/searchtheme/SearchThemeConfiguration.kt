package searchtheme

import searchdefaults.DefaultSearchColors
import searchdefaults.DefaultSearchStyle
import spacing.PaddingSet

/**
 * The dark setting selects the color scheme. The viewport type selects between defaultStyle and
 * expandedStyle.
 */
data class SearchThemeConfiguration(
    val lightColorScheme: SearchColorScheme = DefaultSearchColors.colorScheme(),
    val darkColorScheme: SearchColorScheme = DefaultSearchColors.colorScheme(darkTheme = true),
    val defaultStyle: SearchStyle = DefaultSearchStyle(PaddingSet()),
    val expandedStyle: SearchStyle = DefaultSearchStyle(PaddingSet()),
)
