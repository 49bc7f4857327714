/*
 * Describes a tag by an optional action, category and title, with no default values.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Action
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataTag(
  val action: Action?,
  val category: String?,
  val title: String?
)
