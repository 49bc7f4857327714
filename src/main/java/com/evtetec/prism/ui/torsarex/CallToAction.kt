/*
 * Lists call-to-action kinds, each with display text and an optional icon drawable.
 */
package com.evtetec.prism.ui.torsarex

import resources.Drawables

enum class CallToAction(val actionText: String, val callToActionIcon: Int?) {
  WATCH_NOW("Watch Now", Drawables.watchNowIcon),
  VIEW_GALLERY("View Gallery", Drawables.viewGalleryIcon),
  VIEW_PHOTO("View Photo", Drawables.viewPhotoIcon),
  /**
   * This entry and those after it carry no icon, so a null icon has to be handled.
   */
  READ_NOW("Read Now", null),
  VIEW_ISSUE("View Issue", null),
  SUBSCRIBE_NOW("Subscribe Now", null),
  VIEW_COLLECTION("View Collection", null),
  OTHER("", null),
}
