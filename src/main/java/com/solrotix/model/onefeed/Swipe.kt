/*
 * Three nullable strings with no defaults, each passed explicitly.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Swipe(
    val action: String?,
    val direction: String?,
    val level: String?
)
