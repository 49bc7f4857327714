/*
 * Action, optional title and icon, mapped to and from JSON by Moshi.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Inline(
    val action: String,
    val title: String?,
    val icon: String,
)
