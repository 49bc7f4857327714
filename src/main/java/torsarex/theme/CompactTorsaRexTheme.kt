package torsarex.theme

import palette.LargeTypography

/**
 * The TorsaRex base style built on LargeTypography, with no other changes.
 */
class CompactTorsaRexTheme(private val torsaRexTypographyCompact: LargeTypography) : BaseTorsaRexTheme(torsaRexTypographyCompact)
