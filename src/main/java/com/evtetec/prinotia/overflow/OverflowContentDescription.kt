package com.evtetec.prinotia.overflow

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import feed.formatIdentifier
import feed.hashtagSuffix
import util.castOrNullOf

/**
 * Enhanced cards use formatIdentifier. Other cards join primaryText and hashtagSuffix, with either
 * treated as empty when missing, so the result can be "". Standard data gives null.
 */
internal fun getContentDescription(data: ComponentData<*>): String? = when (data) {
    is ComponentData.CardData -> {
        castOrNullOf<ComponentDetail.CardDetail.EnhancedCard>(data.detail)?.formatIdentifier()
            ?: "${castOrNullOf<ComponentDetail.CardDetail.RegularCard>(data.detail)?.primaryText
                ?: ""}${castOrNullOf<ComponentDetail.CardDetail.RegularCard>(data.detail)?.hashtagSuffix
                ?: ""}"
    }
    is ComponentData.StandardData<*> -> null
}
