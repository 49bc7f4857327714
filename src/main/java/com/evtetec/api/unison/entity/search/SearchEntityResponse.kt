package com.evtetec.api.unison.entity.search

import com.evtetec.api.unison.entity.layout.EntityLayout
import com.squareup.moshi.JsonClass

/**
 * The search endpoint's answer: the layout of the results.
 */
@JsonClass(generateAdapter = true)
data class SearchEntityResponse(
    val layout: EntityLayout
)
