/*
 * A pair of optional strings, name and logo, with a Moshi-generated adapter.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Origin(
    val name: String?,
    val logo: String?
)
