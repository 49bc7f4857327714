/*
 * Carries the one content color applied by the dek component.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

public data class DekComponentColorScheme (
    val content: Color,
)
