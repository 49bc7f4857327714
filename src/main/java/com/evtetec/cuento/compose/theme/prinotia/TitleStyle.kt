package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.TextStyleConfig

/**
 * The text style of one kind of text in the feed.
 */
data class TitleStyle(
    val style: TextStyleConfig,
)
