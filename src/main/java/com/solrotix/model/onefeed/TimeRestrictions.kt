/*
 * Holds two optional date strings, each of which defaults to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRestrictions(
    val embargoDate: String? = null,
    val expirationDate: String? = null
)
