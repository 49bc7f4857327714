package app.card3

import app.content5.ContentItem
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.widget.styleabletext.StylingInfo

/**
 * A content item with a name, subtitle, description, styling info and an availability badge.
 */
interface CardDetails : ContentItem {

    fun getName(): String
    fun getMediaBadge(): MediaBadge
    fun getSubtitle(): String
    fun getDescription(): String
    fun getStyledTexts(): List<StylingInfo>
    fun getImage(): AvailabilityBadge2
}
