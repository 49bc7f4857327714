/*
 * Holds one card section's actions, two text lines, a thumbnail and an image group, all optional.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCardSection(
    val actions: Actions?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val images: ImageGroup?
)
