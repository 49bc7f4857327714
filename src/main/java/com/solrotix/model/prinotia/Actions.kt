/*
 * Inline and swipe action lists plus one tap action; the JSON key "inline" maps to inlineAction.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Actions(
    @Json(name = "inline")
    val inlineAction: List<Inline>?,
    val swipe: List<Swipe>?,
    val tap: Tap?
)
