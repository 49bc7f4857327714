/*
 * Holds a title color and a description color, compared by value as a data class.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color

data class EmptyFeedColorScheme(
  val title: Color,
  val description: Color,
)
