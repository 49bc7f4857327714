/*
 * Holds an action, title and icon, each nullable but with no property defaults.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inline(
    val action: String?,
    val title: String?,
    val icon: String?
)
