package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this with ContentMeteringJsonAdapter; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class ContentMetering(
  val remaining: Int,
  val isMetered: Boolean
)
