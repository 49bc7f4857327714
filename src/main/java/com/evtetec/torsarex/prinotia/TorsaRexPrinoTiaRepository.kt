/*
 * Turns a card feed response into one PrinoTia page whose image-gallery cards carry their loaded
 * gallery instead of a bare reference. fetchPage and fetchAll call the feed API and pass the
 * response to toContentRequests. That method drops cards with a blank primary text and cards that
 * toPrismCardData can't convert, then hands the rest to fireSequentialGalleryRequests.
 * fireSequentialGalleryRequests uses assembleGalleryRequestList to get one lazy gallery load per
 * eligible card. It runs those loads one after another and folds each result back into the card
 * list.
 */
package com.evtetec.torsarex.prinotia

import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.store.EntityReader
import app.card2.PrinoTia
import feedapi.ComponentFeedApi
import app.content.ContentApi
import io.reactivex.Maybe
import io.reactivex.Observable
import browse.loader.PageSource

class TorsaRexPrinoTiaRepository(
    private val api: ComponentFeedApi,
    private val galleryEntityStoreOutput: EntityReader<ImageGallery, String>,
    private val imageGalleryRepository: ContentApi) : PageSource {

    override fun fetchPage(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        // An EmptyTarget throws from error() while fetchPage is running, so callers get an
        // exception rather than a failed Observable.
        return when (dataSource) {
            is NavigationTarget.FeedTarget -> api.fetchPrinoTiaPage(dataSource.url, page, count)
                .flatMapObservable { it.toContentRequests() }
            is NavigationTarget.EmptyTarget -> error("This Repository doesn't support Downloads")
        }
    }

    /**
     * Placeholders are never resolved here, because this always returns an empty Maybe.
     */
    override fun loadPlaceholder(placeholderComponentData:
                                 ComponentData.CardData<out ComponentDetail.CardDetail.GroupPlaceholderCard>):
            Maybe<ComponentData<out ComponentDetail>> = Maybe.empty()

    override fun fetchAll(dataSource: NavigationTarget,
                              filters: List<SearchFilter>,
                              sortOption: SortOption2?,
                              viewOptions: List<ViewOption>): Observable<PrinoTia> = when (dataSource) {
        is NavigationTarget.FeedTarget -> api.fetchPrinoTia(dataSource.url)
            .flatMapObservable { it.toContentRequests() }
        is NavigationTarget.EmptyTarget -> error("This Repository doesn't support Downloads")
    }

    private fun CardFeedResponse.toContentRequests(): Observable<PrinoTia> {
        // If cards is null, the fallback is an empty list, so the result is still one PrinoTia
        // with no cards.
        val prismCards = this
            .cards
            ?.asSequence()
            ?.filter {
                it.primaryText.isNullOrBlank().not() }
            ?.mapNotNull { it.toPrismCardData() }
            ?.toList()
        return this.fireSequentialGalleryRequests(prismCards ?: emptyList())
    }

    private fun assembleGalleryRequestList(receivedData: List<ComponentData<out ComponentDetail>>) =
        receivedData
            .asSequence()
            .filterIsInstance<ComponentData.CardData<out ComponentDetail.CardDetail>>()
            .filter { it.detail.inlineInteractive() }
            .mapNotNull {
                // A failed store read or save ends that request empty through onErrorComplete, so
                // the card keeps its reference and the other loads still run.
                val contentData = it.content
                val type = contentData.type
                // Only image gallery references are loaded, everything else is skipped
                if (contentData is EntityRef.EntityReference && type == ImageGallery::class.java) {
                    // We have a Gallery id, now read the Gallery from the store.
                    this.galleryEntityStoreOutput.read(contentData.id)
                        .flatMap(imageGalleryRepository::saveGallery)
                        .map { gallery -> it.copy(content = EntityRef.EntityInstance(gallery)) }
                        .toObservable()
                        .onErrorComplete()
                } else {
                    // A null here is dropped by mapNotNull, so a card that isn't an
                    // inline-interactive gallery reference adds no request.
                    null
                }
            }
            .toList()

    /**
     * concat subscribes to each request only after the previous one completes. scan first emits
     * the unchanged list. For cards [a, b, c] where b loads, it then emits [a, b', c], and last
     * keeps that final list.
     */
    private fun CardFeedResponse.fireSequentialGalleryRequests(
        receivedData: List<ComponentData<out ComponentDetail>>
    ) = Observable.concat(assembleGalleryRequestList(receivedData))
        .scan(receivedData) { currentList, loadedGallery ->
            // Replace the matching card with the one that now holds the loaded gallery
            return@scan currentList.map { currentlyLoadedCard ->
                if (currentlyLoadedCard.detail.id == loadedGallery.detail.id) {
                    // Cards are matched by detail.id, so every card sharing the loaded card's id
                    // is replaced.
                    loadedGallery
                } else {
                    currentlyLoadedCard
                }
            }
        }
        .last(receivedData)
        .map { cards ->
            return@map PrinoTia(this.toFeedCardData(), cards, this.pageInfo?.toPageInfoModel())
        }
        .toObservable()

    /**
     * Only RegularCard and EnhancedCard can load inline; every other detail type counts as not
     * interactive.
     */
    private fun ComponentDetail.CardDetail.inlineInteractive(): Boolean {
        return when {
            this is ComponentDetail.CardDetail.RegularCard -> this.inlineInteractive
            this is ComponentDetail.CardDetail.EnhancedCard -> this.inlineInteractive
            else -> false
        }
    }
}
