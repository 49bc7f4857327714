/*
 * Holds the JSON shape of one library entry, with an optional parent entry and optional lists of
 * details; the adapters below require every non-null String property and let each nullable
 * property be absent or null.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Library(
    val id: String,
    val contentType: String,
    val title: String,
    val thumbnail: String?,
    val publicationDate: String,
    val saveDate: String,
    val details: List<Detail>?,
    val canonicalUrl: String?,
    val parent: Parent?,
) {
    @JsonClass(generateAdapter = true)
    data class Detail(
        val format: String?,
        val quantity: String?,
        val title: String?,
        val type: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Parent(
        val contentType: String,
        val id: String,
        val publicationDate: String,
        val subtitle: String?,
        val thumbnail: String?,
        val title: String,
        val details: List<Detail>?,
    )
}
