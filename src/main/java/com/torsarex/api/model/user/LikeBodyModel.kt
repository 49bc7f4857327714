/*
 * Mutable JSON body pairing an action and contentId with a liked flag.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LikeBodyModel {
  var action: String? = null
  var contentId: String? = null
  var liked = false
}
