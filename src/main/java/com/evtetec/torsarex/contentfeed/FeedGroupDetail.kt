/*
 * Adapts a raw feed Card into a GroupCard for the card catalog. Children, identifier, style,
 * header and footer are all mapped once when the object is constructed. Each getter then returns
 * the stored value without mapping again.
 */
package com.evtetec.torsarex.contentfeed

import com.evtetec.api.unison.raw.contentfeed.Card
import com.evtetec.model.core.ContentNode
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.GroupStyle
import com.evtetec.unison.mapper.content.feed.style.GroupStyleMapper

open class FeedGroupDetail(card: Card) : ComponentDetail.CardDetail.GroupCard() {

    /**
     * A null card list gives an empty list. Children whose primaryText is null or blank are
     * dropped before mapping. For example, three children with one blank primaryText yield two
     * items.
     */
    private val cards: List<ComponentData.Item<out ComponentDetail.Card>> = card.cards?.asSequence()?.filter { !it.primaryText.isNullOrBlank() }?.map { CardMapper.toCardItem(it) }?.toList() ?: emptyList()
    private val identifier: String = card.id
    /**
     * orientation is passed to the mapper even when attributes or orientation is null.
     */
    private val groupStyle: GroupStyle = GroupStyleMapper.map(card.attributes?.orientation)
    private val header: ContentNode = CardMapper.toContentNode(card)
    /**
     * footer stays null when the card has no footer.
     */
    private val footer: ContentNode? = card.footer?.let { CardMapper.sectionToContentNode(it) }

    override fun getCards(): List<ComponentData.Item<out ComponentDetail.Card>> {
        return cards
    }

    override fun getGroupStyle(): GroupStyle {
        return groupStyle
    }

    override fun getFooter(): ContentNode? {
        return footer
    }

    override fun getHeader(): ContentNode {
        return header
    }

    override fun getIdentifier(): String {
        return identifier
    }
}
