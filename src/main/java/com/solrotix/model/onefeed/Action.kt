package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

/**
 * Represents an action with its type and target URL.
 */
@JsonClass(generateAdapter = true)
data class Action(
  val fullURL: String? = null,
  val type: String? = null,
  val url: String? = null,
)
