/*
 * Holds header display fields, each nullable and defaulting to null, so a caller can pass any
 * subset by name.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Header(
  public val action: String? = null,
  public val color: String? = null,
  public val image: String? = null,
  public val isBreakingNews: Boolean? = null,
  public val label: String? = null,
  public val sublabel: String? = null,
  public val actionText: String? = null,
  public val title: String? = null
)
