package com.evtetec.magazinefeed.service

import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so an empty object decodes to Taxonomy(null, null).
 */
@JsonClass(generateAdapter = true)
data class Taxonomy(
    val type: String? = null,
    val title: String? = null
)
