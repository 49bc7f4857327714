/*
 * JSON model of a badge made of an optional icon and title.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityBadge(
    val icon: String?,
    val title: String?
)
