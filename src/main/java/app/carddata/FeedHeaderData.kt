package app.carddata

import app.card3.CardTitled
import app.content5.ContentItem
import app.content5.Identifiable

/**
 * The title row above a section of cards; viewAllEntityId names the section.
 */
data class FeedHeaderData(
    val headerText: String,
    val viewAllEntityId: String
) : CardTitled {
    override val id: String get() = viewAllEntityId

    override val identifiable: Identifiable? get() = null

    override fun isSameAs(other: ContentItem) = other is FeedHeaderData && other.id == id

    override fun getHeadline() = headerText
}
