package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

/**
 * Colours of a group of cards: its title, its description and the action in its header.
 */
data class GroupComponentColorScheme(
    val title: Color,
    val description: Color,
    val headerAction: Color,
)
