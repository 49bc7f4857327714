/*
 * Sets the vertical and horizontal padding of the toggle box and the toggle title text; the inline
 * action text is private, so outside code cannot read it.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.unit.Dp
import app.cuento.style.TextStyleConfig

data class SegmentedControlStyle(
  val toggleBoxPaddingVertical: Dp,
  val toggleBoxPaddingHorizontal: Dp,
  val toggleTitleText: TextStyleConfig,
  private val inlineActionText: TextStyleConfig,
)
