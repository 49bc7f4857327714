/*
 * Holds one decoded feed page with an optional lead card, the card list, page info and title,
 * exposed as a FeedResponse.
 */
package com.evtetec.api.unison.raw.prinotia

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass
import app.feed.FeedResponse

@JsonClass(generateAdapter = true)
data class CardFeedResponse(
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
) : FeedResponse
