package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * "identifier" must be present and non-null; "name" may be absent.
 */
@JsonClass(generateAdapter = true)
data class ContentPackage(
  val identifier: String,
  val name: String?
)
