/*
 * Holds a content reference: a required id and an optional type.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Content(val id: String, val type: String?)
