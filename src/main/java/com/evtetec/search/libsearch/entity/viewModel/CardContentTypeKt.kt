package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.ComponentDetail

/**
 * Returns the [CardContentType] of a card detail, or `null` for detail types that carry none.
 */
fun toCardContentType(detail: ComponentDetail): CardContentType? = detail.type()

/**
 * Only these three card kinds carry a content type. A new card detail kind with one needs a branch
 * here, or it maps to null.
 */
private fun ComponentDetail.type(): CardContentType? = when (this) {
    is ComponentDetail.CardDetail.CondensedCard -> type
    is ComponentDetail.CardDetail.RegularCard -> type
    is ComponentDetail.CardDetail.EnhancedCard -> type
    else -> null
}
