/*
 * Holds the divider and background colors of a list node.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

data class ListNodeColorScheme(
    val divider: Color,
    val background: Color
)
