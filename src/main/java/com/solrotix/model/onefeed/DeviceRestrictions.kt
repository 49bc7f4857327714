/*
 * Holds an optional list of device strings and a type string.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRestrictions(
    val devices: List<String>? = null,
    val type: String? = null
)
