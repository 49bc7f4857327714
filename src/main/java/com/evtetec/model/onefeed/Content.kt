/*
 * A feed content item whose id falls back to an empty string.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val id: String = "",
    val type: String?,
    val cover: Cover?
)
