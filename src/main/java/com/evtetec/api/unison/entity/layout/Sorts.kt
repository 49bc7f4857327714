/*
 * Query name plus sort options, both nullable; Moshi pairs it with SortsJsonAdapter.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sorts(
  val queryName: String?,
  val verticals: List < SortOption > ?
)
