/*
 * A ComponentBehaviour made of a type string and two required integer counts for the collapsed
 * state.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.ComponentBehaviour

@JsonClass(generateAdapter = true)
data class ExpandableBodyBehaviour(
    override val type: String,
    val collapsedLineCount: Int,
    val collapsedCharacterCount: Int,
) : ComponentBehaviour
