package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.BackgroundContentColor

/**
 * Colours of the pill that tells of new updates in the feed.
 */
data class FilterOption2(
    val newUpdatesPill: BackgroundContentColor,
)
