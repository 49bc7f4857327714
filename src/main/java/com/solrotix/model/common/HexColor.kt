package com.solrotix.model.common

import com.squareup.moshi.JsonClass

/**
 * A colour written as a hex string, read from JSON as an object holding one "value" string.
 */
@JsonClass(generateAdapter = true)
public data class HexColor(
  public val value: String
)
