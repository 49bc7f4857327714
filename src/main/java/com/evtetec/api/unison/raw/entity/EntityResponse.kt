/*
 * Holds one entity response: nullable filters, lead card, cards, metadata and paging info, plus
 * reflection, title, sorts and facets, which callers may omit.
 */
package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import com.squareup.moshi.JsonClass

/**
 * Only facets is non-null; when it is omitted it becomes an empty list.
 */
@JsonClass(generateAdapter = true)
data class EntityResponse(
    val filters: List<Filter>?,
    val lead: Card?,
    val cards: List<Card>?,
    val metadata: Metadata?,
    val pageInfo: PageInfo?,
    val reflection: String? = null,
    val title: String? = null,
    val sorts: Sorts? = null,
    val facets: List<Facet> = emptyList()
)
