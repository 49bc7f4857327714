/*
 * Article data read from JSON by Moshi; every property is nullable and defaults to null when its
 * key is missing.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
  val id: Int? = null,
  val description: String? = null,
  val headline: String? = null,
  val images: Images? = null,
  val linkText: String? = null,
  val share: Share? = null,
  val url: String? = null,
  val sourceLabel: SourceLabel? = null,
  val byline: String? = null
)
