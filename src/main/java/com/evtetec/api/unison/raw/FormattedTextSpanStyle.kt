/*
 * Text span style with nullable start, length and style values.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class FormattedTextSpanStyle(
    val start: Int?,
    val length: Int?,
    val style: TextFormatStyle?
)
