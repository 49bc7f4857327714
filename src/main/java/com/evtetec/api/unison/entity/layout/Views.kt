/*
 * Holds one view selector made of a query name, a selected value and options, and any of them may
 * be null.
 */
package com.evtetec.api.unison.entity.layout

import com.evtetec.api.unison.raw.Vertical
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Views(
        val queryName: String?,
        val selectedValue: String?,
        val viewOptions: List<Vertical>?
)
