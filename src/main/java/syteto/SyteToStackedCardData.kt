/*
 * Exposes a card as a labelled content item, taking its label, description and id from the card.
 */
package syteto

import app.card3.ContentLabel
import app.content5.ContentComparator
import app.content5.ContentItem
import app.content5.DefaultCardDataState
import app.content5.Identifiable
import com.solrotix.model.prinotia.Card

data class SyteToStackedCardData(
        private val card: Card,
        private val flags: List<String>
): ContentLabel {
    /**
     * This is a body property, so each instance, including copies, gets fresh state that
     * data-class equality ignores.
     */
    private val state = DefaultCardDataState()
    private val placeholder = ""
    override fun getLabel() = card.primaryText.orEmpty()
    /**
     * This is the thumbnail URL, or null without a thumbnail.
     */
    override fun getContentDescription(): String? = card.thumbnail?.url
    override val identifiable: Identifiable? get() = state
    override val id: String get() = card.id
    override fun isSameAs(other: ContentItem) = ContentComparator.isSame(this, other)
}
