/*
 * Holds credit, placeholder, ratio and url strings; crops is the only member with a default.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Thumbnail(
  public val credit: String?,
  public val placeholder: String?,
  public val ratio: String?,
  public val url: String?,
  public val crops: List<Crop>? = null,
)
