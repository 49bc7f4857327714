/*
 * Describes one schedule slot as optional id, start and end strings, kept unparsed.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaScheduleSlot(
  val id: String? = null,
  val start: String? = null,
  val end: String? = null
)
