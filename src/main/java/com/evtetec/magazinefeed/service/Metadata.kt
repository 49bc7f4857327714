/*
 * Holds seven JSON metadata fields, all nullable and defaulting to null, so any of them may be
 * absent from the payload.
 */
package com.evtetec.magazinefeed.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(
    val accessibilityCaption: String? = null,
    val canonicalUrl: String? = null,
    val created: String? = null,
    val flags: List<String>? = null,
    val taxonomy: List<Taxonomy>? = null,
    val published: String? = null,
    val excerpt: String? = null
)
