/*
 * Carries the single text style for an inline video player's ad learn-more text.
 */
package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.TextStyleConfig

data class InlineVideoPlayerStyle(
    val adLearnMoreTextStyle: TextStyleConfig
)
