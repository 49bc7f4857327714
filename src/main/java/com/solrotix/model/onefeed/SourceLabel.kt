/*
 * Three optional strings, label, textColor and background, each defaulting to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceLabel(
    val label: String? = null,
    val textColor: String? = null,
    val background: String? = null
)
