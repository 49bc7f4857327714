/*
 * Wraps the optional list of Library entries from one response.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryResponse(
    val items: List<Library>?,
)
