/*
 * Holds a tag's color, format, quantity, title and type, all nullable and none with a default.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DetailTag(
  public val color: String?,
  public val format: String?,
  public val quantity: Int?,
  public val title: String?,
  public val type: String?
)
