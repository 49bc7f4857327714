/*
 * Plain holder for an action, title and icon, all nullable.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inline(
    val action: String?,
    val title: String?,
    val icon: String?
)
