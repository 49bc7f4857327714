/*
 * Holds one optional icon string; Card carries it as contentTypeBadge.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
    val icon: String?
)
