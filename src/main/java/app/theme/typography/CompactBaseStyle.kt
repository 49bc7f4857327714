/*
 * Applies the shared TypographyStyles defaults to a LargeTypography set without changing any of
 * them.
 */
package app.theme.typography

import palette.LargeTypography

class CompactBaseStyle(torsaRexTypographyCompact: LargeTypography) :
    TypographyStyles(torsaRexTypographyCompact)
