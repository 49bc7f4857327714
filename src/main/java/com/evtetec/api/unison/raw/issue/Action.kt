package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

/**
 * What a tap on a print-page panel does: the action, how it is invoked and in which direction.
 */
@JsonClass(generateAdapter = true)
data class Action(
    val invocation: String,
    val direction: String,
    val action: String
)
