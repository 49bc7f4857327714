/*
 * Carries an inline web view's id, html, url, ratio and size, all optional.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineWebViewData(
    val id: String?,
    val html: String?,
    val url: String?,
    val ratio: String?,
    val size: Size?
)
