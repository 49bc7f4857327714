/*
 * Carries a query name, selected value and option list, each nullable.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Sorts(
  public val queryName: String?,
  public val selectedValue: String?,
  public val verticals: List<SortOption>?,
)
