/*
 * Holds two nullable strings, action and icon, mapped by a Moshi adapter.
 */
package com.evtetec.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val action: String?,
    val icon: String?
)
