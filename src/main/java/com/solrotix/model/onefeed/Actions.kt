package com.solrotix.model.onefeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A group of inline, swipe and tap actions.
 */
@JsonClass(generateAdapter = true)
data class Actions(
  @Json(name = "inline")
  val inlineAction: List<Inline>?,
  val swipe: List<Swipe>?,
  val tap: Tap?,
)
