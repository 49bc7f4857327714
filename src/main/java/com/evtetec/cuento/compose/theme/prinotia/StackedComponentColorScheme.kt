/*
 * Colors for a stacked card: its text roles, the thumbnail background and placeholder tint, and
 * two badge colors.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.cuento.style.CardColor

data class StackedComponentColorScheme(
  // Card
  private val cardBackground: Color,
  val title: Color,
  val secondaryText: Color,
  val metaData: Color,

  val thumbnailBackground: Color,
  val thumbnailPlaceholderTint: Color,

  // Badge
  val mediaBadge: BackgroundContentColor,
  val stateBadge: BackgroundContentColor,
  private val edgeToEdgeCardColor: CardColor,
)
