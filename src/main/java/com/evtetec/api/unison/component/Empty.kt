package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

/**
 * The data of an "empty" component: the title shown where a feed has nothing.
 */
@JsonClass(generateAdapter = true)
data class Empty(
    val title: String
)
