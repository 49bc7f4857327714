/*
 * JSON model holding embargo and expiration dates as raw strings.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeRestrictions(
    val embargoDate: String? = null,
    val expirationDate: String? = null
)
