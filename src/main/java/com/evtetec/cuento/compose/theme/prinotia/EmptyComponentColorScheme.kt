/*
 * Wraps one content color, which is private yet still takes part in equals, hashCode and copy.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

data class EmptyComponentColorScheme(
  private val content: Color
)
