/*
 * Holds one archived issue parsed from JSON, including its cover date and optional thumbnail.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * Absent flags default to an empty list.
 */
@JsonClass(generateAdapter = true)
data class ArchiveIssue(
  val id: String,
  val title: String,
  val description: String,
  val coverDate: CoverDate,
  val flags: List<String> = listOf(),
  val created: String?,
  val published: String?,
  val accessibilityCaption: String?,
  val thumbnail: Thumbnail?
)
