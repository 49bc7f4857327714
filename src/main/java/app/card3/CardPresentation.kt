package app.card3

import app.card2.CardBadge
import app.content5.ContentItem

/**
 * A content item exposing a title, badge, live flag, tags and image URL.
 */
interface CardPresentation : ContentItem {
    fun getTitle(): String
    fun getMediaBadge(): MediaBadge
    fun isLive(): Boolean
    fun getTags(): List<CardBadge>
    fun getImageUrl(): String
}
