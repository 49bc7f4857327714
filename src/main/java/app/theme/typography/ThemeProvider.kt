/*
 * Holds two ready-made style sets, each built once when the object is first used.
 */
package app.theme.typography

import palette.LargeTypography
import palette.SmallTypography

object ThemeProvider {
    val defaultTheme = CompactBodyStyle(LargeTypography())
    val alternateTheme = RegularBodyStyle(SmallTypography())
}
