/*
 * Holds one optional icon string that a generated Moshi adapter decodes.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class AvailabilityBadge(
    val icon: String?
)
