/*
 * All fields may be null except tags, which is the only one with a default, an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateComponentData(
  val id: String?,
  val content: Content?,
  val value: String?,
  val semantics: String?,
  val tags: List<String> = emptyList(),
  val format: String?
)
