package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so a key missing from the JSON yields null.
 */
@JsonClass(generateAdapter = true)
public data class Tap(
  public val action: String?,
  public val title: String?,
)
