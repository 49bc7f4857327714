package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * The data of a "title" component.
 */
@JsonClass(generateAdapter = true)
data class Title(
    val title: String
)
