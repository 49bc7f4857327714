/*
 * Unpadded layout theme, with the base sections style, taking LargeTypography.
 */
package app.theme2

import palette.LargeTypography

class SmallTextTheme(typography: LargeTypography) : BaseLayoutTheme(typography)
