/*
 * Holds one nullable plaintext string; a Dek without it is still valid.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dek(
    val plaintext: String?,
)
