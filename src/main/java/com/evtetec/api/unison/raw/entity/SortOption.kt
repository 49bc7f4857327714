/*
 * Holds one sort choice: its display text and its value, both nullable.
 */
package com.evtetec.api.unison.raw.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOption(
    val text: String?,
    val value: String?
)
