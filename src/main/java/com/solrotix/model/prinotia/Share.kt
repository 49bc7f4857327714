/*
 * Unlike its siblings, description and headline default to an empty string.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Share(
  val description: String? = "",
  val headline: String? = "",
  val link: Link? = null
)
