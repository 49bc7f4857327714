/*
 * Holds a crop's name, url and size, each of them nullable.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Crop(
  public val name: String?,
  public val url: String?,
  public val size: Size?
)
