/*
 * Holds an optional immersive flag and an optional ContentData list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lead(
    val immersive: Boolean?,
    val entities: List<ContentData>?
)
