/*
 * Padded card theme whose typography must be a SmallTypography.
 */
package app.theme2

import palette.SmallTypography

class LargeCardTheme(typography: SmallTypography) : PaddedLayoutTheme(typography)
