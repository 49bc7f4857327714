/*
 * Raw JSON shape of one styled text span; any field may be absent.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormattedTextSpan(
    val start: Int?,
    val length: Int?,
    val style: TextFormat?
)
