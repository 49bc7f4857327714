package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.TextStyleConfig

/**
 * Style of a heading component: one text style per headline level, and the span style of the links
 * in its text.
 */
data class HeadingComponentStyle(
    val headline: TextStyleConfig,
    val subHeadline: TextStyleConfig,
    val title3: TextStyleConfig,
    val title1: TextStyleConfig,
    val title2: TextStyleConfig,
    val link: TextSpanStyle,
)
