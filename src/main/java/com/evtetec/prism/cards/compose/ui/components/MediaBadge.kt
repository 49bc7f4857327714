/*
 * Draws a small media-type badge. MediaBadge maps the badge type to a vector drawable, and
 * MediaBadgeView draws it only when a drawable was found. The view places the icon in a padded,
 * sized, clipped box using theme colors for background and tint.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.card3.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import drawable.CardDrawables
import app.cuento.style.BackgroundContentColor
import app.cuento.style.Badge2

@Composable
fun MediaBadge(
  modifier: Modifier = Modifier,
  mediaBadge: MediaBadge,
  style: Badge2,
  cuentoBackgroundContentColor: BackgroundContentColor
) {
  // A type with no icon maps to null, so no badge box is drawn at all, not an empty one.
  val iconResource = when (mediaBadge.type) {
    MediaBadgeType.VIDEO -> CardDrawables.video
    MediaBadgeType.IMAGE -> CardDrawables.image
    MediaBadgeType.PHOTO -> CardDrawables.photo
    MediaBadgeType.PHOTO_GALLERY -> CardDrawables.photoGallery
    else -> null
  }
  if (iconResource != null) {
    MediaBadgeView(modifier, iconResource, style, cuentoBackgroundContentColor)
  }
}

@Composable
private fun MediaBadgeView(
  modifier: Modifier = Modifier,
  iconResource: Int,
  style: Badge2,
  cuentoBackgroundContentColor: BackgroundContentColor
) {
  // Padding comes before size, so the total footprint is badgeSize plus padding. Clip and
  // background cover only the inner badgeSize area, which leaves the padding undrawn.
  Box(
    modifier = modifier
      .padding(style.paddingValues)
      .size(style.badgeSize)
      .clip(style.shape)
      .background(cuentoBackgroundContentColor.background),
    contentAlignment = Alignment.Center
  ) {
    val icon = ImageVector.vectorResource(iconResource)
    // A null contentDescription marks the icon as decorative. The icon is sized by iconSize,
    // tinted with the foreground color and centered by the Box.
    Icon(
      imageVector = icon,
      contentDescription = null,
      modifier = Modifier.size(style.iconSize),
      tint = cuentoBackgroundContentColor.foreground
    )
  }
}
