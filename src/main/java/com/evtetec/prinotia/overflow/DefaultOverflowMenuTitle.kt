package com.evtetec.prinotia.overflow

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * The overflow menu of a card is titled with the card's primary text; other components get no
 * title.
 */
fun defaultOverflowMenuTitle(componentData: ComponentData<*>): String? =
    when (val detail = componentData.detail) {
        is ComponentDetail.CardDetail.RegularCard -> detail.primaryText
        is ComponentDetail.CardDetail.EnhancedCard -> detail.primaryText
        is ComponentDetail.CardDetail.CondensedCard -> detail.primaryText
        else -> null
    }
