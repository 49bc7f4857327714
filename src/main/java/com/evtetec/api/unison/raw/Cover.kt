/*
 * Holds an optional URL; null when the source gives none.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(val url: String?)
