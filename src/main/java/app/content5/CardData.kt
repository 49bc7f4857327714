package app.content5

/**
 * A content item shown as a card: it can be hidden, and two cards are compared as cards.
 */
interface CardData : ContentItem {

    val isVisible: Boolean

    fun isSameAs(other: CardData): Boolean
}
