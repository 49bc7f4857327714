/*
 * Holds a contributor's role and name, which are required, plus optional affiliation, creator, url
 * and image.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contributor(
  val contribution: String,
  val name: String,
  val affiliation: String?,
  val creator: Content?,
  val url: String?,
  val image: String?
)
