/*
 * Builds a description string from card data and returns null for standard data.
 */
package com.evtetec.prinotia.overflow

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.feed3.formatIdentifier
import app.feed3.formatLabelSuffix
import util.castOrNullOf

internal fun getContentDescription(data: ComponentData<*>): String? = when (data) {
    is ComponentData.CardData -> {
        // An enhanced card uses its formatted identifier. Otherwise, a regular card's primary text
        // and label suffix are joined, with each missing part treated as empty.
        data.detail.castOrNullOf(ComponentDetail.CardDetail.EnhancedCard::class)?.formatIdentifier()
            ?: "${data.detail.castOrNullOf(ComponentDetail.CardDetail.RegularCard::class)?.primaryText
                ?: ""}${data.detail.castOrNullOf(ComponentDetail.CardDetail.RegularCard::class)?.formatLabelSuffix()
                ?: ""}"
    }
    is ComponentData.StandardData<*> -> null
}
