package torsarex.theme

import palette.SmallTypography

/**
 * The TorsaRex base style built on SmallTypography, with no other changes.
 */
class RegularTorsaRexTheme(private val torsaRexTypographyRegular: SmallTypography) : BaseTorsaRexTheme(torsaRexTypographyRegular)
