/*
 * Pairs a divider color with nested enabled and disabled text colors.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

data class ActionBarColorScheme(
    val text: Text,
    val divider: Color
) {
    data class Text(
        val enabled: Color,
        val disabled: Color
    )
}
