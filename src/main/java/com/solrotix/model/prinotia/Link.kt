/*
 * A nullable Action and a text string, each defaulting to null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val action: Action? = null,
    val text: String? = null
)
