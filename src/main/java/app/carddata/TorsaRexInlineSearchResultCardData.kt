package app.carddata

import app.card3.CardDetails
import app.card3.MediaBadge
import app.content5.ArticleContent
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent
import app.content5.PhotoGalleryContent
import app.content5.VideoContent
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.widget.styleabletext.StylingInfo

/**
 * A content card in a list: its headline, thumbnail url, byline, the content it opens (by type and
 * id) and whether it needs a subscription.
 */
data class TorsaRexInlineSearchResultCardData(
    val cardId: String,
    val headline: String,
    val thumbnail: String?,
    val contentAction: String?,
    val byline: String?,
    val contentTypeName: String?,
    val contentId: String,
    val premium: Boolean
) : CardDetails {
    override val id: String get() = cardId

    override val identifiable: Identifiable?
        get() = when (contentTypeName) {
            "article" -> ArticleContent(contentId)
            "gallery" -> PhotoGalleryContent(contentId)
            "video" -> VideoContent(contentId)
            "issue" -> IssueContent(contentId)
            else -> null
        }

    override fun isSameAs(other: ContentItem) = other is TorsaRexInlineSearchResultCardData && other.id == id

    override val name: String get() = headline

    override val mediaBadge: MediaBadge? get() = null

    /** The thumbnail's url, which the card's image shows. */
    override val subtitle: String? get() = thumbnail

    override val description: String? get() = byline

    override val styledTexts: List<StylingInfo>? get() = null

    /** A premium card carries the subscription badge. */
    override val image: AvailabilityBadge2?
        get() = if (premium) AvailabilityBadge(null, "badge:subscriptionRequiring", null) else null
}
