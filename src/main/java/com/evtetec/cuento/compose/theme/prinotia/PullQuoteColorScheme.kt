/*
 * Holds four pull-quote colors: divider, quote text, attribution text and quote image.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

public data class PullQuoteColorScheme(
    val dividerColor: Color,
    val quoteTextColor: Color,
    val attributionTextColor: Color,
    val quoteImageColor: Color,
)
