/*
 * Mutable JSON body with action, contentId, a float percent and an int progress.
 */
package com.torsarex.api.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentViewBodyModel {

  var action: String? = null
  var contentId: String? = null
  var percent = 0f
  var progress = 0
}
