/*
 * Holds a text and value pair; both may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class SortOption(

    val text: String?,

    val value: String?

)
