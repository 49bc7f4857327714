/*
 * Immutable JSON model of an action with six nullable string fields, converted by
 * ActionJsonAdapter.
 */
package com.evtetec.api.unison.raw.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val identifier: String?,
    val type: String?,
    val invocation: String?,
    val title: String?,
    val action: String?,
    val icon: String?
)
