/*
 * Loads PrinoTia feed content as a PageSource. fetchAll and fetchPage ask FeedApi for a whole feed
 * or one page of it, passing query maps built from the chosen filters and view options, then
 * convert the response with toPrinoTia. Each converted result goes through
 * fireSequentialGalleryRequests. For every inline-interactive card that references an
 * ImageGallery, it reads the gallery from the entity store, passes it through
 * ContentApi.saveGallery and replaces the card's content with the gallery that comes back.
 * Placeholder loading is not handled here and always yields an empty Maybe.
 */
package com.evtetec.torsarex.prinotia.repository

import app.card2.PrinoTia
import com.evtetec.extension.rx.onErrorComplete
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Filter2 as FilterQueryResult
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.NavigationTarget
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.ViewOption
import com.evtetec.torsarex.prinotia.toPrinoTia
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.store.EntityReader
import app.content.ContentApi
import app.feed.FeedApi
import app.filter.FilterTransformer
import io.reactivex.Maybe
import io.reactivex.Observable
import browse.loader.PageSource

class DefaultPrinoTiaRepository(
    private val feedApi: FeedApi,
    private val filterQueryParameterTransformer: FilterTransformer,
    private val galleryEntityStoreOutput: EntityReader<ImageGallery, String>,
    private val imageGalleryRepository: ContentApi
) : PageSource {

    /**
     * Yields one request per card that is a CardData, is inline interactive and whose state is an
     * ImageGallery entity reference. Every other card contributes nothing, so the list is empty
     * when no card needs a gallery.
     */
    private fun assembleGalleryRequestList(prismCards: List<ComponentData<out ComponentDetail>>):
            List<Observable<ComponentData.CardData<out ComponentDetail.CardDetail>>> {

        return prismCards.asSequence()
            .filterIsInstance<ComponentData.CardData<*>>()
            .filter { cardData ->
                cardData.detail.inlineInteractive()
            }
            .mapNotNull { cardData ->
                val cardState = cardData.state
                val instanceType = cardState.type
                // An already resolved EntityInstance, or a reference to any other type, maps to
                // null and is dropped by mapNotNull.
                if (cardState is EntityRef.EntityReference && instanceType == ImageGallery::class.java) {
                    val imageGalleryEntityStoreCall =
                        galleryEntityStoreOutput.read(cardState.id)
                    // The card receives the gallery emitted by saveGallery, not the copy read from
                    // the store.
                    val imageGalleryBhCall =
                        imageGalleryEntityStoreCall.flatMap { imageGallery ->
                            imageGalleryRepository.saveGallery(imageGallery)
                        }

                    val prismCardWithGalleryAttached = imageGalleryBhCall.map { imageGallery ->
                        cardData.copy(
                            content = EntityRef.EntityInstance(imageGallery)
                        )
                    }.toObservable()

                    // Error handling is applied to each card's request on its own, before the
                    // requests are merged, so it covers only that card's gallery.
                    prismCardWithGalleryAttached.onErrorComplete()
                } else {
                    null
                }
            }.toList()
    }

    /**
     * Only RegularCard and EnhancedCard details carry the inline interactive flag. Any other
     * detail type returns false, and its card is never enriched.
     */
    private fun CardDetail.inlineInteractive(): Boolean {
        return (this is CardDetail.RegularCard && inlineInteractive) ||
                (this is CardDetail.EnhancedCard && inlineInteractive)
    }

    override fun loadPlaceholder(placeholderComponentData: ComponentData.CardData<out CardDetail.GroupPlaceholderCard>)
            : Maybe<ComponentData<out ComponentDetail>> {
        // Placeholders are not loaded by this repository.
        return Maybe.empty()
    }

    /**
     * Fetches the contents of a feed for PrinoTia based on its URL
     *
     * @param dataSource Feed from which to fetch cards
     * @param filters Filter items
     * @param sortOption Sort Option
     */
    override fun fetchAll(
        dataSource: NavigationTarget,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        // Only FeedTarget sources are supported. Any other NavigationTarget throws here,
        // synchronously, before any request is built, rather than surfacing as an error in the
        // returned stream.
        val feedTarget =
            (dataSource as? NavigationTarget.FeedTarget)
                ?: throw IllegalStateException("This Repository doesn't support Downloads")

        // With no sort option the sort value is passed as null.
        return feedApi
            .feed(
                feedTarget.url, buildFilterQueryMap(filters),
                sortOption?.value, buildViewOptionQueryMap(viewOptions)
            )
            .map { it.toPrinoTia() }
            .toObservable()
            .flatMap { feedDefaults -> fireSequentialGalleryRequests(feedDefaults) }
    }

    override fun fetchPage(
        dataSource: NavigationTarget,
        page: String,
        count: Int,
        filters: List<SearchFilter>,
        sortOption: SortOption2?,
        viewOptions: List<ViewOption>
    ): Observable<PrinoTia> {
        val feedTarget =
            (dataSource as? NavigationTarget.FeedTarget)
                ?: throw IllegalStateException("This Repository doesn't support Downloads")

        // Works like fetchAll, but also passes the page token and count to fetchFeedPage.
        return feedApi
            .fetchFeedPage(
                feedTarget.url, page,
                count, buildFilterQueryMap(filters),
                sortOption?.value, buildViewOptionQueryMap(viewOptions)
            )
            .map { it.toPrinoTia() }
            .toObservable()
            .flatMap { feedDefaults -> fireSequentialGalleryRequests(feedDefaults) }
    }

    /**
     * Creates a map of filter query parameters from the filter items
     *
     * @param filterItems List of filter items
     */
    private fun buildFilterQueryMap(filterItems: List<SearchFilter>): Map<String, String> {
        val filterQueryParams = filterQueryParameterTransformer.filterItems(filterItems)
        // associateBy keeps the last value for a repeated header. If two filters both produce the
        // header "genre", only the later filter's value is sent.
        return filterQueryParams.associateBy(
            { result: FilterQueryResult -> result.header },
            FilterQueryResult::value
        )
    }

    /**
     * Each applied view option is sent as its query parameter and value; options sharing a query
     * name are joined by commas.
     */
    private fun buildViewOptionQueryMap(viewOptions: List<ViewOption>): Map<String, String> =
        viewOptions.flatMap { viewOption ->
            when (viewOption) {
                is ViewOption.Group -> viewOption.options
                is ViewOption.Option -> listOf(viewOption)
            }
        }.filter { it.queryName != null }
            .groupBy({ it.queryName!! }, ViewOption.Option::value)
            .mapValues { (_, values) -> values.joinToString(",") }

    /**
     * Makes sequential calls to load galleries into the prismCards
     */
    private fun fireSequentialGalleryRequests(prinoTiaDefaults: PrinoTia)
            : Observable<PrinoTia> {

        // The card requests are merged, so enriched cards arrive in whatever order they complete.
        // scan folds each one into the running list, starting from the original cards, and last
        // keeps only the final list. For example, if A and B need galleries and B finishes first,
        // scan yields [A, B'] and then [A', B'], and only [A', B'] is emitted. With no gallery
        // cards, merge completes at once and last falls back to the original data, so exactly one
        // PrinoTia is still emitted.
        return Observable.merge(assembleGalleryRequestList(prinoTiaDefaults.data))
            .scan(prinoTiaDefaults.data) { prizmCards, prizmCardWithGallery ->
                // Every card with the same id is replaced by the one with its gallery attached
                prizmCards.map { card ->
                    if (card.detail.id == prizmCardWithGallery.detail.id) prizmCardWithGallery else card
                }
            }
            .last(prinoTiaDefaults.data)
            .map { prizmCards -> prinoTiaDefaults.copy(data = prizmCards) }
            .toObservable()
    }
}
