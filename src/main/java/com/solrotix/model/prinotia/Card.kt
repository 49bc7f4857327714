/*
 * Models one card, which can hold nested cards. id is its only required property, and every other
 * property defaults to null, so JSON may leave any of them out. A Card can be used wherever
 * SettingsContent is expected.
 */
package com.solrotix.model.prinotia

import feed.SettingsContent
import com.evtetec.model.prinotia.Content
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Card(
    val actions: Actions? = null,
    val attributes: Attributes? = null,
    val availabilityBadge: AvailabilityBadge? = null,
    val content: Content? = null,
    val contentTypeBadge: ContentTypeBadge? = null,
    val detailTags: List<DetailTag>? = null,
    val id: String,
    val metadataTags: List<MetadataTag>? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val thumbnail: Thumbnail? = null,
    val logo: Thumbnail? = null,
    val type: String? = null,
    val cards: List<Card>? = null,
    val header: Header? = null,
) : SettingsContent
