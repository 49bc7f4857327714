/*
 * Holds padding and two text styles as one read-only, value-compared data class.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle

data class ActionBar(
    val padding: PaddingValues,
    val actionText: TextStyle,
    val selectedOptionsText: TextStyle
)
