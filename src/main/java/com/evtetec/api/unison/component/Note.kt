/*
 * Holds a note's nullable plaintext and title, with nullable link and styling lists defaulting to
 * null.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Note(
    val plaintext: String?,
    val title: String?,
    val links: List<Link>? = null,
    val styling: List<FormattedTextSpanStyle>? = null,
)
