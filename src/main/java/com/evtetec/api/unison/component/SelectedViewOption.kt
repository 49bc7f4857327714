/*
 * Has the same shape as SelectedFilter: query and value are both required strings.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedViewOption(
    val query: String,
    val value: String
)
