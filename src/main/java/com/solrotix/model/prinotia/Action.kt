/*
 * Three optional link strings, each defaulting to null, with a Moshi-generated adapter.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val fullURL: String?=null,
    val type: String?=null,
    val url: String?=null
)
