/*
 * A compact variant that only hands its typography to TorsaRexComponentTheme.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import palette.LargeTypography

class TorsaRexCompactComponentTheme(torsaRexTypographyCompact: LargeTypography) : TorsaRexComponentTheme(torsaRexTypographyCompact)
