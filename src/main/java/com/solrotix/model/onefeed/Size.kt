/*
 * Width and height, both nullable but with no default values.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
        val width: Int?,
        val height: Int?
)
