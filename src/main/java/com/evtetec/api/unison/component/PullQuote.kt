/*
 * Pull quote payload: plaintext is required, while id, attribution, title and headshot are
 * optional.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PullQuote(
    val id: String?,
    val plaintext: String,
    val attribution: String?,
    val title: String?,
    val headshot: Headshot?
)
