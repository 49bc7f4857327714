/*
 * Models one card: id is the only required field, and every other field defaults to null. The
 * cards list holds nested Card values of the same type, and the class implements RowCard.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Content
import com.squareup.moshi.JsonClass
import feed.common.model.card.RowCard

@JsonClass(generateAdapter = true)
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
  val header: Header? = null
) : RowCard
