/*
 * Holds one feed action and its icon, both of which may be null.
 */
package com.evtetec.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val action: String?,
    val icon: String?
)
