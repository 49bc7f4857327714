/*
 * Pairs compact and regular typography sets; both default to a fresh DefaultPrismTypography when
 * omitted.
 */
package com.evtetec.cuento.compose.theme.prinotia

import com.evtetec.cuento.compose.theme.PrismTypography
import prism.DefaultPrismTypography

public data class PrismStylingConfiguration(
    val compactTypography: PrismTypography = DefaultPrismTypography(),
    val regularTypography: PrismTypography = DefaultPrismTypography(),
)
