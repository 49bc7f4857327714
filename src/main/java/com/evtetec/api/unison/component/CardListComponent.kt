/*
 * Feed component that pairs a type string with card list data, and Moshi builds an adapter for it.
 */
package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardListComponent(
    override val type: String,
    override val data: ComponentDataCardList
) : Component<ComponentDataCardList>
