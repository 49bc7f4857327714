/*
 * Models one card decoded from JSON. Its cards list holds further Card objects, so a card tree can
 * nest to any depth.
 */
package com.evtetec.api.unison.raw.prinotia

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter reads absent nullable keys as null, but decoding fails when id is
 * absent or null.
 */
@JsonClass(generateAdapter = true)
data class Card(
    val actions: Actions?,
    val attributes: Attributes?,
    val availabilityBadge: AvailabilityBadge?,
    val cards: List<Card>?,
    val content: Content?,
    val contentTypeBadge: ContentTypeBadge?,
    val detailTags: List<DetailTag>?,
    val footer: GroupCardSection?,
    val header: GroupCardSection?,
    val id: String,
    val metadataTags: List<MetadataTag>?,
    val primaryText: String?,
    val secondaryText: String?,
    val thumbnail: Thumbnail?,
    val logo: Thumbnail?,
    val images: ImageGroup?,
    val type: String?,
    val url: String?,
    val contentStateBadge: ContentStateBadge?
)
