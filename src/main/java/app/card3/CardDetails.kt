/*
 * Describes a content item with a required name plus optional badge, subtitle, description, styled
 * text and image.
 */
package app.card3

import app.content5.ContentItem
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.widget.styleabletext.StylingInfo

interface CardDetails : ContentItem {

    val name: String
    val mediaBadge: MediaBadge?
    val subtitle: String?
    val description: String?
    val styledTexts: List<StylingInfo>?
    val image: AvailabilityBadge2?
}
