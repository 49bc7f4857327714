/*
 * Turns a browse feed card into a vertical grid group whose items are built from its child cards.
 */
package com.evtetec.torsarex.search

import com.evtetec.api.unison.raw.contentfeed.Card
import com.evtetec.torsarex.contentfeed.FeedGroupDetail
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.GroupStyle

internal class BrowseGroupDetail(card: Card) : FeedGroupDetail(card) {
    override val style: GroupStyle = GroupStyle.GridStyle(GroupStyle.Orientation.VERTICAL)
    /**
     * Children with null or blank primary text are dropped, each kept child gets the parent's
     * itemWidth, and a missing child list yields an empty list.
     */
    override val items: List<CardData.Item<ComponentDetail.Card>> = card.cards?.asSequence()
            ?.filter { !it.primaryText.isNullOrBlank() }
            ?.map { CardComponentFactory.create(it, card.attributes?.itemWidth) }
            ?.toList().orEmpty()
}
