/*
 * Holds a width and a height, either of which may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Size(

    val width: Int?,

    val height: Int?

)
