/*
 * Holds three nullable strings, action, direction and level, none with a default.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Swipe(
    val action: String?,
    val direction: String?,
    val level: String?,
)
