package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.TextStyleConfig

/**
 * Style of a chip, such as the new-updates pill: the style of its title.
 */
data class ChipStyle(
    val title: TextStyleConfig,
)
