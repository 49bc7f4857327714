/*
 * Wraps an optional href string, null by default.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressiveDownload(
  val href: String? = null
)
