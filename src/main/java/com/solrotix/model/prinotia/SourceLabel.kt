/*
 * Holds an optional label text and two colour strings, all three defaulting to null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceLabel(
    val label: String? = null,
    val textColor: String? = null,
    val background: String? = null,
)
