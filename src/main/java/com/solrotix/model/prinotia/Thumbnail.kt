/*
 * Holds credit, placeholder and url, which must be passed, plus crops and ratio, which default to
 * null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Thumbnail(
    val credit: String?,

    val placeholder: String?,

    val url: String?,

    val crops: List<Crop>? = null,

    val ratio: String? = null,
)
