/*
 * Holds one page of search results with title, cards, filters, search terms and paging data; only
 * title and reflection have defaults.
 */
package com.evtetec.api.unison.raw.search

import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    val title: String? = null,
    val reflection: String? = null,
    val cards: List<Card>?,
    val filters: List<Filter>?,
    val requestedSearchTerm: String?,
    val actualSearchTerm: String?,
    val suggestedTerm: SuggestedTerm?,
    val pageInfo: PageInfo?,
    val autoCorrect: Boolean?
)
