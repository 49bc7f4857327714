/*
 * Holds a defaulted id plus a nullable type and a nullable Cover.
 */
package com.evtetec.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(
    val id: String = "",
    val type: String?,
    val cover: Cover?
)
