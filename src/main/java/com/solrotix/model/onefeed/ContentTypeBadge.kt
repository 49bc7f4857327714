/*
 * Holds a badge's icon and title, either of which may be null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
    val icon: String?,
    val title: String?
)
