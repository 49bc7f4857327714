/*
 * Holds one card section: optional actions, two text lines, a thumbnail, an image group, and an
 * availability badge as its icon.
 */
package com.evtetec.api.unison.raw.prinotia

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupCardSection(
    val actions: Actions?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val images: ImageGroup?,
    val icon: AvailabilityBadge?
)
