/*
 * Holds an optional icon and an optional title, both plain strings.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityBadge(
        val icon: String?,
        val title: String?
)
