package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.prinotia.Card
import com.squareup.moshi.JsonClass

/**
 * The data of a "card" component: the one card it shows.
 */
@JsonClass(generateAdapter = true)
data class ComponentDataCard(
    val card: Card
)
