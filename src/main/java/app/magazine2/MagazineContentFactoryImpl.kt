/*
 * Builds the feed items for a magazine issue: a lead card for the issue itself, and a header
 * followed by one card per article. Every item pairs card data with an item adapter looked up in
 * AdaptersByClass by binder class and cast to CardPresenter, and all visible text is resolved
 * through StringResources. The lead card wraps a Card built from the issue plus up to three
 * actions, chosen by entitlement and by whether the issue is physical. Beyond the two injected
 * collaborators the class keeps no state, so calls may come in any order.
 */
package app.magazine2

import app.adapters.AdaptersByClass
import app.android.StringResources
import app.card3.LeadCardAction
import app.carddata.FeedHeaderData
import app.carddata.TorsaRexInlineSearchResultCardData
import app.carddata.TorsaRexMagazineEntityLeadCardData
import app.content5.ContentItem
import app.issue.Issue2
import app.issue.IssueArticleDigest
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.libmagazinedetails.AlmeTroDrawables
import com.evtetec.libmagazinedetails.AlmeTroStrings
import com.evtetec.model.prinotia.Content
import com.evtetec.model.prinotia.Cover
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.ImageAsset
import com.solrotix.application.pinwheel.binder.MagazineEntityDigitalLeadCardItemAdapter
import com.solrotix.application.pinwheel.binder.MagazineEntityPrintReplicaLeadCardItemAdapter
import com.solrotix.application.pinwheel.binder.MediaHeadlineCardBinder
import com.solrotix.application.pinwheel.binder.TextCardBinder
import com.solrotix.application.pinwheel.model.MagazineTapType
import com.solrotix.model.prinotia.Card
import com.solrotix.model.prinotia.Crop
import com.solrotix.model.prinotia.DetailTag
import com.solrotix.model.prinotia.Thumbnail
import pinwheel.PinwheelDataItem
import cards.CardPresenter
import java.text.DateFormatSymbols

class MagazineContentFactoryImpl(
    private val adapterDelegate: AdaptersByClass,
    private val stringHelper: StringResources
) : MagazineContentFactory {

    /**
     * The cover takes only the 4:3 crop's url, which is null when the thumbnail is null or
     * findCrop finds no 4:3 crop; the type is always the literal issue.
     */
    private fun buildContent(thumbnail: ImageAsset?, contentId: String): Content {
        val cover = Cover(
            url = thumbnail?.findCrop(AspectRatio2.SizedRatio.Ratio4x3)?.url,
            placeholder = null,
            credit = null
        )

        return Content(
            id = contentId,
            type = "issue",
            cover = cover
        )
    }

    private fun bookmarkAction(): LeadCardAction {
        return LeadCardAction(
            text = stringHelper.getString(AlmeTroStrings.bookmark),
            icon = AlmeTroDrawables.bookmark,
            tapType = MagazineTapType.BOOKMARK
        )
    }

    /**
     * Tap type follows isDigital alone: any issue for which isDigital is false gets the
     * print-replica download type.
     */
    private fun downloadAction(issue: Issue2): LeadCardAction {
        return LeadCardAction(
            text = stringHelper.getString(AlmeTroStrings.download),
            icon = AlmeTroDrawables.download,
            tapType = if (issue.isDigital()) MagazineTapType.DOWNLOAD_DIGITAL else MagazineTapType.DOWNLOAD_PRINT_REPLICA
        )
    }

    /**
     * Returns null, hiding the page-view action, when the issue has zero pages or labelResourceId
     * gives no label, which happens for a non-physical issue when not entitled.
     */
    private fun pageViewAction(issue: Issue2, entitled: Boolean): LeadCardAction? {
        if (issue.pageCount == 0) {
            return null
        }

        val labelId = labelResourceId(issue, entitled) ?: return null

        return LeadCardAction(
            text = stringHelper.getString(labelId),
            icon = AlmeTroDrawables.pageView,
            tapType = MagazineTapType.PAGE_VIEW
        )
    }

    private fun buildCard(issue: Issue2): Card {
        // The single detail tag carries the digital feature count only when it is positive, else
        // null, and a cover-date text: coverDate.month minus one indexes the default-locale
        // DateFormatSymbols month names, so month 3 gives the third name, followed by a space and
        // the year; a null month falls back to index 0.
        return Card(
            id = issue.id,
            thumbnail = buildThumbnail(issue.thumbnail),
            content = buildContent(issue.thumbnail, issue.id),
            primaryText = issue.title,
            secondaryText = issue.description,
            detailTags = listOf(
                DetailTag(
                    null,
                    null,
                    issue.digitalIssue?.features?.size?.takeIf { it > 0 },
                    DateFormatSymbols().months.get((issue.coverDate.month?.minus(1)) ?: 0) + " " + issue.coverDate.year,
                    null
                )
            )
        )
    }

    /**
     * This always yields exactly one crop, carrying the 2:3 URL as its url. Every field is
     * null when thumbnail is null.
     */
    private fun buildThumbnail(thumbnail: ImageAsset?): Thumbnail {
        return Thumbnail(
            credit = thumbnail?.credit,
            placeholder = thumbnail?.placeholder,
            url = thumbnail?.url,
            crops = listOf(
                Crop(name = null, url = thumbnail?.findCrop(AspectRatio2.SizedRatio.Ratio2x3)?.url, size = null)
            )
        )
    }

    /**
     * Entitled users get download and bookmark actions and no disclaimer; unentitled users get
     * only the subscription disclaimer text, while the page-view action is decided separately by
     * pageViewAction.
     */
    private fun buildLeadItemInternal(issue: Issue2, entitled: Boolean): PinwheelDataItem<ContentItem> {
        val leadCardData = TorsaRexMagazineEntityLeadCardData(
            card = buildCard(issue),
            downloadAction = if (entitled) downloadAction(issue) else null,
            bookmarkAction = if (entitled) bookmarkAction() else null,
            pageViewAction = pageViewAction(issue, entitled),
            canonicalUrl = issue.metadata.canonicalUrl,
            subscriptionDisclaimer = if (entitled) null else stringHelper.getString(AlmeTroStrings.subscriptionDisclaimer)
        )

        // The adapter is chosen by isPhysical, not isDigital: physical issues use the
        // print-replica lead adapter, every other issue the digital one.
        return PinwheelDataItem(
            data = leadCardData,
            itemAdapter = adapterDelegate.getItemAdapter(
                if (issue.isPhysical()) {
                    MagazineEntityPrintReplicaLeadCardItemAdapter::class.java
                } else {
                    MagazineEntityDigitalLeadCardItemAdapter::class.java
                }
            ) as CardPresenter<ContentItem>
        )
    }

    private fun buildArticleItem(
        articleDigest: IssueArticleDigest,
        flags: List<String>
    ): PinwheelDataItem<ContentItem> {
        // Card id and content id are both the article's content id; premium is true only when
        // flags contains the exact string premium, and byline is always null.
        val articleCardData = TorsaRexInlineSearchResultCardData(
            cardId = articleDigest.content.id,
            headline = articleDigest.title,
            thumbnail = articleDigest.thumbnail.url,
            contentAction = articleDigest.actions?.tap?.action,
            byline = null,
            contentTypeName = articleDigest.content.type,
            contentId = articleDigest.content.id,
            premium = flags.contains("premium")
        )

        return PinwheelDataItem(
            data = articleCardData,
            itemAdapter = adapterDelegate.getItemAdapter(
                MediaHeadlineCardBinder::class.java
            ) as CardPresenter<ContentItem>
        )
    }

    /**
     * Four cases: a physical issue gets the print-replica entitled or unentitled label; a
     * non-physical issue gets the digital label when entitled and null otherwise.
     */
    private fun labelResourceId(issue: Issue2, entitled: Boolean): Int? {
        return if (issue.isPhysical()) {
            if (entitled) {
                AlmeTroStrings.pageViewPrintReplicaEntitled
            } else {
                AlmeTroStrings.pageViewPrintReplicaUnentitled
            }
        } else {
            if (entitled) {
                AlmeTroStrings.pageViewDigitalEntitled
            } else {
                null
            }
        }
    }

    override fun buildItems(
        id: String,
        articles: List<IssueArticleDigest>,
        headerResourceId: Int,
        flags: List<String>
    ): Sequence<PinwheelDataItem<ContentItem>> {
        // The header's view-all link targets the given id, and its text is headerResourceId
        // resolved when this method runs.
        val header: PinwheelDataItem<ContentItem> = PinwheelDataItem(
            data = FeedHeaderData(
                headerText = stringHelper.getString(headerResourceId),
                viewAllEntityId = id
            ),
            itemAdapter = adapterDelegate.getItemAdapter(TextCardBinder::class.java) as TextCardBinder
        )

        // articles.map runs eagerly, so every article card is built during this call rather than
        // on iteration; article items follow the header's sequence in list order, and an empty
        // list leaves only the header part.
        return header.singleOrEmptySequence + articles.map {
            buildArticleItem(it, flags)
        }
    }

    override fun buildLeadItem(issue: Issue2, entitled: Boolean): PinwheelDataItem<ContentItem> {
        return buildLeadItemInternal(issue, entitled)
    }

}
