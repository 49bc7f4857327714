/*
 * Fetches a card feed from ContentFeedApi and turns it into a stream of ContentFeedResponse values
 * whose gallery cards gain their images one by one. fetchContent and fetchContentPage both pass
 * each raw feed to toContentRequests, which filters and maps the cards. It then hands them to
 * fireSequentialGalleryRequests, which emits the plain list first and then an updated list as each
 * gallery lookup finishes.
 */
package com.evtetec.torsarex.contentfeed

import com.evtetec.api.unison.raw.contentfeed.CardFeedResponse
import com.evtetec.api.unison.raw.contentfeed.ContentFeedApi
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.feature.contentfeed.data.repository.ContentFeedRepository
import com.evtetec.feature.contentfeed.data.repository.ContentFeedResponse
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.repository.ImageGalleryRepository
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardData.CardItem
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail.EnhancedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.card.Content
import com.evtetec.store.Store
import io.reactivex.Observable

class TorsaRexContentFeedRepository(private val repository: ContentFeedApi,
                                  private val galleryEntityStoreOutput : Store<ImageGallery, String>,
                                  private val imageGalleryRepository: ImageGalleryRepository) : ContentFeedRepository {

    override fun toCardData(contentFeedResponse: ContentFeedResponse): Observable<CardData<ComponentDetail>> {
        return Observable.empty()
    }

    override fun fetchContent(url: String): Observable<ContentFeedResponse> {
        return repository.content(url)
                .flatMap(::toContentRequests)
    }

    override fun fetchContentPage(url: String, page: String, userMaturityRating: Int): Observable<ContentFeedResponse> {
        return repository.contentPage(url, page, userMaturityRating)
                .flatMap(::toContentRequests)
    }

    private fun toContentRequests(cardboardFeed: CardFeedResponse): Observable<ContentFeedResponse> {
        // A null card list counts as empty, cards with null or blank primary text are dropped, and
        // cards for which mapCard returns null are skipped.
        val prismCards = cardboardFeed.cards.orEmpty().filter {
            !it.primaryText.isNullOrBlank()
        }
        .mapNotNull { mapCard(it) }


        return fireSequentialGalleryRequests(cardboardFeed, prismCards)
    }


    private fun fireSequentialGalleryRequests(it: CardFeedResponse, cards: List<CardData<ComponentDetail>>): Observable<ContentFeedResponse> {
        // concat starts each gallery request only after the previous one completes, so updates
        // arrive in card order; scan swaps the matching card by id into the running list, keeping
        // earlier updates, and emits its seed list first, so with two gallery cards it yields the
        // plain list plus two enriched lists.
        return Observable
                .concat(assembleGalleryRequestList(cards))
                .scan(cards) { enrichedCardList, singleUpdate ->
                    enrichedCardList.map { if (it.card.id == singleUpdate.card.id) singleUpdate else it }
                }
                .startWith(cards)
                .map { filledCards ->
                    ContentFeedResponse(mapLead(it), filledCards,
                            it.pageInfo?.let { pageInfo -> mapPageInfo(pageInfo) })
                }
                .distinctUntilChanged()
    }

    /**
     * Here is where we assemble a list of request to get image assets for Regular and Enhanced cards.
     */
    private fun assembleGalleryRequestList(cards: List<CardData<ComponentDetail>>): List<Observable<CardItem<ComponentDetail.Card>>> {
        // Only regular or enhanced cards with hasGallery true whose content is an ImageGallery
        // GalleryId get a request; others map to null and are dropped.
        return cards.asSequence()
                .filterIsInstance(CardItem::class.java)
                .filter { (it.card as? RegularCard)?.hasGallery == true || (it.card as? EnhancedCard)?.hasGallery == true }
                .mapNotNull {
                    val content = it.content
                    if (content is Content.GalleryId && content.type == ImageGallery::class.java)
                        // The store yields the gallery for the id, galleryPhotos loads its assets,
                        // and an error completes quietly, leaving that card unchanged while later
                        // requests still run.
                        galleryEntityStoreOutput
                                .get(content.id)
                                .flatMap(imageGalleryRepository::galleryPhotos)
                                .map { assets -> it.copy(content = Content.Gallery(assets)) }
                                .toObservable()
                                .onErrorComplete()
                    else
                        null
                }
                .toList()
    }

}
