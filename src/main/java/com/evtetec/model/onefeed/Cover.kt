/*
 * Image cover data: URL, placeholder and credit, each of which may be null.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(
    val url: String?,
    val placeholder: String?,
    val credit: String?
)
