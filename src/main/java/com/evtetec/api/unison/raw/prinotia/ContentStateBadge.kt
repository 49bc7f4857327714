/*
 * Holds a card's state badge, which Moshi decodes with an optional icon string.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentStateBadge(
    val icon: String?
)
