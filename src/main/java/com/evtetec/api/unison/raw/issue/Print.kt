/*
 * Holds a list of pages that defaults to empty when not given.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Print(
        val pages: List<Page> = emptyList()
)
