package app.carddata

import app.card3.LeadCard
import app.card3.LeadCardAction
import app.content5.ContentItem
import app.content5.Identifiable
import app.content5.IssueContent
import com.solrotix.model.prinotia.Card
import com.solrotix.model.prinotia.DetailTag

/**
 * An issue's lead card on its details screen: the issue's card (title, description, cover, date
 * tag), its download (primary), page view (secondary) and bookmark (tertiary) actions, its
 * canonical link as the teaser that the share menu sends, and the disclaimer shown under it.
 */
data class TorsaRexMagazineEntityLeadCardData(
    val card: Card,
    val downloadAction: LeadCardAction?,
    val bookmarkAction: LeadCardAction?,
    val pageViewAction: LeadCardAction?,
    val canonicalUrl: String?,
    val subscriptionDisclaimer: String?
) : LeadCard {
    override val id: String get() = card.id

    /** The issue itself: a page-view tap opens it in the reader. */
    override val identifiable: Identifiable get() = IssueContent(card.id)

    override fun isSameAs(other: ContentItem) = other is TorsaRexMagazineEntityLeadCardData && other.id == id

    override val headline get() = card.primaryText.orEmpty()

    /** The cover's url, shown as the card's image. */
    override val summary get() = card.thumbnail?.url.orEmpty()

    override val detailTags: List<DetailTag> get() = card.detailTags.orEmpty()

    override val teaser get() = canonicalUrl.orEmpty()

    override val subheadline get() = subscriptionDisclaimer.orEmpty()

    override val primaryAction get() = downloadAction

    override val secondaryAction get() = pageViewAction

    override val tertiaryAction get() = bookmarkAction
}
