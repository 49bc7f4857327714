/*
 * Nullable width and height with no defaults, so callers pass both.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
  val width: Int?,
  val height: Int?
)
