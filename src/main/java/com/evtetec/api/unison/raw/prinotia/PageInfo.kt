/*
 * Holds six nullable fields, two cursor strings, two booleans and two integer totals, any of which
 * may be null.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean?,
        val hasPreviousPage: Boolean?,
        val startCursor: String?,
        val totalCount: Int?,
        val totalPages: Int?
)
