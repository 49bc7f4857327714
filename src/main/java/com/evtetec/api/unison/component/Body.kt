/*
 * JSON model of a text body: plain text, behaviors, links and styling spans, each nullable; links
 * and styling default to null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass
import app.feed.ComponentBehaviour as Behavior

@JsonClass(generateAdapter = true)
data class Body(
    val plaintext: String?,
    val behaviors: List<Behavior>?,
    val links: List<Link>? = null,
    val styling: List<FormattedTextSpanStyle>? = null
)
