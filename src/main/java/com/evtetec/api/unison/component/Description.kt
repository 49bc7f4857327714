/*
 * Wraps one nullable plaintext string; null is allowed on both sides.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Description(
    val plaintext: String?,
)
