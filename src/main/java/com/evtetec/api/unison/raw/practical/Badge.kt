package com.evtetec.api.unison.raw.practical

import com.squareup.moshi.JsonClass

/**
 * A badge's title and icon name; either may be missing.
 */
@JsonClass(generateAdapter = true)
data class Badge(
    val title: String?,
    val icon: String?
)
