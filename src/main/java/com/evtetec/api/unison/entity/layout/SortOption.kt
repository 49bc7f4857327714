package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

/**
 * One way a section can be sorted: the text shown and the value sent as the sort query.
 */
@JsonClass(generateAdapter = true)
data class SortOption(
    val text: String?,
    val value: String?
)
