/*
 * Holds a Badge plus nullable accessibility title for Moshi parsing.
 */
package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadgeComponentModel(
    val badge: Badge,
    val accessibilityTitle: String?
)
