package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass

/**
 * Heading takes plaintext, an optional level indicating the heading type and optional links.
 */
@JsonClass(generateAdapter = true)
data class Heading(
    val plaintext: String,
    val level: String? = null,
    val links: List<Link>? = null
)
