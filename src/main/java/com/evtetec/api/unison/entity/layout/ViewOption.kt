/*
 * Title, query name, selected value and a Vertical list, all nullable; ViewOptionJsonAdapter
 * converts it.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewOption(
  val title: String?,
  val queryName: String?,
  val selectedValue: String?,
  val verticals: List < Vertical > ?
)
