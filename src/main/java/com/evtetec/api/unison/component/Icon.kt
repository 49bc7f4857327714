/*
 * Holds an icon string that is required and a title that may be null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Icon(
    val title: String?,
    val icon: String
)
