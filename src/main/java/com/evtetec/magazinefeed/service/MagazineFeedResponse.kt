/*
 * Holds one decoded feed response: an optional lead Card, a card list that defaults to empty,
 * paging data and text fields.
 */
package com.evtetec.magazinefeed.service

import com.evtetec.api.unison.raw.Metadata
import com.solrotix.model.prinotia.Card
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineFeedResponse(
    val lead: Card? = null,
    val metadata: Metadata? = null,
    val cards: List<Card> = emptyList(),
    val reflection: String? = null,
    val pageInfo: PageInfo? = null,
    val title: String? = null
)
