/*
 * Holds a card's display attributes; isPremium is computed once, at construction, from whether
 * flags contains "premium".
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
  val decoration: String?,
  val flags: List<String> = listOf(),
  val layout: String?,
  val visibility: String?,
  val orientation: String? = null
) {
  val isPremium: Boolean = flags.contains("premium")
}
