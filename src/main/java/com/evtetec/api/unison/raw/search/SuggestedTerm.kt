/*
 * Pairs a suggested search term with a label, both nullable.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedTerm(
    val label: String?,
    val term: String?
)
