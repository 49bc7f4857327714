/*
 * Top-level feed payload: an optional lead Card, a list of further cards, plus paging, metadata
 * and title text.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFeedResponse(
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String?,
    val title: String?
)
