/*
 * Unpadded layout theme, with the base sections style, taking SmallTypography.
 */
package app.theme2

import palette.SmallTypography

class LargeTextTheme(typography: SmallTypography) : BaseLayoutTheme(typography)
