package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.prinotia.Card
import com.squareup.moshi.JsonClass

/**
 * The data of a "cards" component: the cards it shows, in order.
 */
@JsonClass(generateAdapter = true)
data class ComponentDataCardList(
    val cards: List<Card>
)
