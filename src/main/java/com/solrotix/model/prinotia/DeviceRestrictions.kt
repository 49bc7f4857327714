/*
 * JSON model listing devices and a type string, both defaulting to null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRestrictions(
    val devices: List<String>? = null,
    val type: String? = null
)
