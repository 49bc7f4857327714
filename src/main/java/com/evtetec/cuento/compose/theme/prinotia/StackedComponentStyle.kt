/*
 * Text styles for the title, secondary text, metadata and badge, plus media badge, image and
 * padding settings for a stacked component.
 */
package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.ImageStyle
import app.cuento.style.Badge2 as MediaBadgeStyle
import app.cuento.style.CuentoPaddingValues as Padding
import app.cuento.style.TextStyleConfig

data class StackedComponentStyle(
  val title: TextStyleConfig,
  val secondaryText: TextStyleConfig,
  val metaData: TextStyleConfig,
  val badge: TextStyleConfig,
  val mediaBadge: MediaBadgeStyle,
  val imageStyle: ImageStyle,
  val padding: Padding,
  private val edgeToEdgePadding: Padding,
)
