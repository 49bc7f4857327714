/*
 * Turns the user's downloaded library items into a single-emission feed of square inline cards.
 * toPrinoTia maps each DownloadedItem through createComponentCard. That method builds a
 * RegularCard detail, picks article or issue content from the item's content type, and attaches
 * bookmark, download and progress personalization. Optional item values become Initial states when
 * absent, and the item's action URL drives both navigation and the tap action.
 */
package com.evtetec.torsarex.prinotia.datamapping

import android.net.Uri
import app.card2.PrinoTia
import app.card2.DeviceAspectRatio
import app.card2.contentTypeFor
import app.issue.CoverDate2
import app.issue.Issue2
import article.model.Article2
import download.DownloadedItem
import com.evtetec.model.core.Access
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata
import com.evtetec.model.core.ProgressValue
import com.evtetec.model.core.TapAction
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.card3.MediaBadge
import com.evtetec.prism.card.personalization.IssuePersonalization
import com.evtetec.prism.card.personalization.Personalization
import io.reactivex.Single

class LibraryPrinoTiaDataMapper {
    /**
     * Convert Library items to a PrinoTia
     */
    fun toPrinoTia(libraryItems: Sequence<DownloadedItem>, sortOption: String): Single<PrinoTia> {
        // The sequence is consumed eagerly, in its given order; this mapper does not reorder items
        // by the sort option, it only records the option on the feed.
        val cards = libraryItems.map { createComponentCard(it) }.toList()
        val feed = PrinoTia(data = cards, title = null, selectedSortOption = sortOption)
        // Single.just wraps a feed that is already built, so all mapping runs on the calling
        // thread when toPrinoTia is called.
        return Single.just(feed)
    }

    private fun createContentData(item: DownloadedItem, contentType: String): EntityRef.EntityInstance<*> {
        // Every content type other than ARTICLE falls back to issue content.
        return when (contentTypeFor(contentType)) {
            CardContentType.ARTICLE -> createArticleContent(item)
            else -> createIssueContent(item)
        }
    }

    private fun createDownloadState(downloadedItem: DownloadedItem): Personalization.State<DownloadState> {
        // A null download state yields Initial; otherwise the state is wrapped as a Value.
        return downloadedItem.downloadState?.let { Personalization.State.Value(it) }
                    ?: Personalization.State.Initial()
    }

    private fun createFavoriteState(downloadedItem: DownloadedItem): Personalization.State<Boolean> {
        // Unlike the download and progress states, the bookmark state is never Initial.
        return Personalization.State.Value(downloadedItem.isBookmarked)
    }

    private fun createProgressState(downloadedItem: DownloadedItem): Personalization.State<ProgressValue> {
        // Same pattern as the download state: missing progress becomes Initial.
        return downloadedItem.progress?.let{Personalization.State.Value(it)} ?: Personalization.State.Initial()
    }

    private fun createComponentCard(downloadedItem: DownloadedItem): ComponentData.CardData<ComponentDetail.CardDetail.RegularCard> {
        val cardFormat = CardFormat.INLINE
        val cardContent = createContentData(downloadedItem, downloadedItem.contentType)
        val bookmarkState = createFavoriteState(downloadedItem)
        val downloadState = createDownloadState(downloadedItem)
        val progressState = createProgressState(downloadedItem)
        val libraryPersonalization = IssuePersonalization(bookmarkState = bookmarkState,
                                                  downloadState = downloadState,
                                                  progressState = progressState)

        val actionUrl = downloadedItem.actionUrl
        // A missing action URL gives Uri.EMPTY here and null actions below, so navigation and the
        // tap action always agree.
        val navigation = actionUrl?.let { Uri.parse(it) } ?: Uri.EMPTY

        // One square ratio instance is shared by the thumbnail and the card style, so both use the
        // same shape.
        val squareRatio = AspectRatio2.SizedRatio.SquareRatio.instance

        val thumbnail = Image2(url = downloadedItem.thumbnailUrl, caption = "", ratio = squareRatio)

        val cardDetailRegular = ComponentDetail.CardDetail.RegularCard(
            id = downloadedItem.id,
            title = downloadedItem.title,
            description = "",
            contentType = contentTypeFor(downloadedItem.contentType),
            preferredCrops = emptyList(),
            navigation = navigation,
            badge = MediaBadge(),
            cardStyle = CardStyle(aspectRatio = squareRatio),
            thumbnail = thumbnail,
            ads = emptyList(),
            isPlaceholder = false,
            loading = false,
            accessibilityContent = "",
            thumbnailAnimation = null,
            actions = if (actionUrl != null) {
                    // The tap action reuses the item title as its title.
                    Actions2(
                            tap = TapAction(action = actionUrl,
                                            title = downloadedItem.title))
                } else {
                    null
                },
            isInProgress = false,
            deviceAspectRatio = DeviceAspectRatio(AspectRatio2.SizedRatio.HandsetRatio.instance,
                                                  AspectRatio2.SizedRatio.TabletRatio.instance),
            isLocked = false,
            showInitialAd = false,
            showInlineAd = true,
            showOverflow = false,
            hasRemoteImages = false,
            hasCriticalHeight = false,
            hasHero = false,
            isSelected = false)

        // Content is the issue or article entity chosen by createContentData, and personalization
        // bundles the three states built above.
        return ComponentData.CardData(card = cardDetailRegular,
                                      cardFormat = cardFormat,
                                      content = cardContent,
                                      personalization = libraryPersonalization)
    }

    private fun createIssueContent(item: DownloadedItem): EntityRef.EntityInstance<Issue2> {
        // The positional null and zero arguments fill Issue2 fields not named here; the
        // description repeats the title, and access is always REQUIRES_ENTITLEMENTS.
        return EntityRef.EntityInstance(Issue2(id = item.id,
                             title = item.title,
                             null,
                             null,
                             description = item.title,
                             coverDate = CoverDate2(null, null),
                             null,
                             null,
                             0,
                             thumbnail = Image2(url = item.thumbnailUrl,
                                                ratio = AspectRatio2.SizedRatio.SquareRatio.instance),
                             metadata = Metadata(access = Access.REQUIRES_ENTITLEMENTS)))
    }

    private fun createArticleContent(item: DownloadedItem): EntityRef.EntityInstance<Article2> {
        // The subtitle is also set to the title, and access is always REQUIRES_ENTITLEMENTS, as
        // for issues.
        return EntityRef.EntityInstance(Article2(articleId = item.id,
                                title = item.title,
                                subtitle = item.title,
                                thumbnail = Image2(url = item.thumbnailUrl,
                                                ratio = AspectRatio2.SizedRatio.SquareRatio.instance),
                                metadata = Metadata(access = Access.REQUIRES_ENTITLEMENTS)))
    }
}
