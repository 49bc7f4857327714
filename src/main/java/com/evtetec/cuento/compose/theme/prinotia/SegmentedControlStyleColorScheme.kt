/*
 * Colors for a segmented control: a border, a toggle background, and BackgroundContentColor values
 * for primary, secondary and unselected toggles.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor

data class SegmentedControlStyleColorScheme(
  val borderColor: Color,
  val toggleBackground: Color,
  val selectedTogglePrimary: BackgroundContentColor,
  val selectedToggleSecondary: BackgroundContentColor,
  val unSelectedToggle: BackgroundContentColor
)
