/*
 * Shared instances of the two text themes: the small one uses LargeTypography and the large one
 * uses SmallTypography.
 */
package app.theme2

import palette.LargeTypography
import palette.SmallTypography

object SmallTextThemes {
    val smallTextTheme = SmallTextTheme(
        typography = LargeTypography()
    )

    val largeTextTheme = LargeTextTheme(
        typography = SmallTypography()
    )

}
