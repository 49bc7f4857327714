/*
 * Holds one nullable action string that must be passed explicitly.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tap(
    val action: String?,
)
