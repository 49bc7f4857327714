/*
 * Holds the single content color used by the date component.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

public data class DateComponentColorScheme (
    val content: Color,
)
