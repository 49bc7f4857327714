/*
 * A query name, selected value and vertical list, each nullable, for JSON mapping.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayOption(
    val queryName: String?,
    val selectedValue: String?,
    val verticals: List<Vertical>?
)
