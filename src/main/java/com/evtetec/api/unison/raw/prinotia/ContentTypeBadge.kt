/*
 * Holds the one nullable icon string read from JSON.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
    val icon: String?
)
