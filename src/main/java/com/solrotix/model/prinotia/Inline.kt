/*
 * Plain JSON model of three nullable strings with no defaults.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inline (
    val action: String?,
    val title: String?,
    val icon: String?
)
