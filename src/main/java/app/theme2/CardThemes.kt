/*
 * Shared instances of the two card themes: the standard one uses LargeTypography and the large one
 * uses SmallTypography.
 */
package app.theme2

import palette.LargeTypography
import palette.SmallTypography

object CardThemes {
    val standardCardTheme = StandardCardTheme(
        typography = LargeTypography()
    )

    val largeCardTheme = LargeCardTheme(
        typography = SmallTypography()
    )
}
