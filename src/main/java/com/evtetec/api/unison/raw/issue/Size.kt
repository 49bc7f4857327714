/*
 * Width and height, either of which may be null or absent in JSON.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
  val width: Int?,
  val height: Int?
)
