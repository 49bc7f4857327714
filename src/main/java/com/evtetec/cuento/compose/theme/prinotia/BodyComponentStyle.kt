/*
 * Pairs a text style configuration with a span style for body content.
 */
package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.TextStyleConfig

data class BodyComponentStyle(
    val content: TextStyleConfig,
    val textSpanStyle: TextSpanStyle
)
