/*
 * Pairs a text string with a value string, both nullable.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Vertical(
  public val text: String?,
  public val `value`: String?,
)
