/*
 * Month and year of an issue's cover; either may be null or absent.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoverDate(
  val month: Int?,
  val year: Int?
)
