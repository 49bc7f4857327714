/*
 * Groups an optional name, url and Size for one crop.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(
    val name: String?,
    val url: String?,
    val size: Size?
)
