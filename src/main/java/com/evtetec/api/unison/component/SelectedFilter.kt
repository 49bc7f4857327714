/*
 * A filter choice made of a required query string and a required value string.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedFilter(
    val query: String,
    val value: String
)
