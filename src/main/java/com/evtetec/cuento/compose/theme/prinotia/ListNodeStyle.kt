/*
 * Collects a list node's title and listing text styles, divider padding, listing icon size and the
 * icon's vertical alignment.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class ListNodeStyle(
    val title: TextStyleConfig,
    val dividerPadding: PaddingValues,
    val listingStyle: TextStyleConfig,
    val listingIconSize: Dp,
    val listingIconAlignment: Alignment.Vertical,
)
