/*
 * Describes the data a card needs to render a content item, including whether it is live.
 */
package app.card3

import app.card2.CardBadge
import app.content5.ContentItem

interface CardPresentation : ContentItem {
    val title: String
    val mediaBadge: MediaBadge?
    fun isLive(): Boolean
    val tags: List<CardBadge.Element>?
    val imageUrl: String
}
