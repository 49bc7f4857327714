/*
 * Padded card theme whose typography must be a LargeTypography.
 */
package app.theme2

import palette.LargeTypography

class StandardCardTheme(typography: LargeTypography) : PaddedLayoutTheme(typography)
