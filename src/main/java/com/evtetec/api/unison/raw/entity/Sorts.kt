/*
 * Holds a query name, the selected sort value and the list of sort options.
 */
package com.evtetec.api.unison.raw.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sorts(
    val queryName: String?,
    val selectedValue: String?,
    val verticals: List<SortOption>?
)
