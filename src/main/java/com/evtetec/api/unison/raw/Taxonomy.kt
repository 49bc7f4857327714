/*
 * Groups an id, type and title, each nullable and defaulting to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Taxonomy(
  public val id: String? = null,
  public val type: String? = null,
  public val title: String? = null,
)
