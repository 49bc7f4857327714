/*
 * Holds a SKU value and its upgrade strings, both required and read from JSON keys of the same
 * names.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Sku(
  @Json(name = "value")
  public val value: String,
  @Json(name = "upgrades")
  public val upgrades: List<String>,
)
