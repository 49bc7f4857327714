/*
 * Collects text styles and Dp measurements for laying out a pull quote and its attribution.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

/**
 * All eleven values are required, since no parameter has a default.
 */
public data class PullQuoteStyle(
    val quoteTextStyle: TextStyleConfig,
    val attributionTextStyle: TextStyleConfig,
    val dividerThickness: Dp,
    val quoteTopDividerBottomSpace: Dp,
    val quoteTopDividerBetweenSpace: Dp,
    val quoteTextBottomSpace: Dp,
    val quoteAttributionBottomSpace: Dp,
    val quoteImageSize: Dp,
    val attributionImageSize: Dp,
    val attributionImageEndSpace: Dp,
    val quotePadding: Dp,
)
