/*
 * Turns each entity screen intent into a stream of view actions for an MVI loop. Load, sort and
 * filter intents call the repository either by entity id or by a filter URL. The result becomes a
 * LoadContent carrying paging info, preceded by a Loading action. Page intents continue from a
 * stored end cursor and emit LoadPage. Every repository stream passes through
 * ErrorHandlingTransformer, which reports the failure through the courier and replaces it with a
 * fallback action, so the stream completes instead of erroring. Analytics events go out through
 * the same courier as side effects.
 */
package com.evtetec.search.libsearch.entity.viewModel

import app.entity.Entity as Entity2
import app.entity.EntitySortItem
import app.search4.EntityListApi
import com.evtetec.courier.SendingCourier
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.SearchFilter
import com.evtetec.mvi.MviProcessor
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.search.libsearch.entity.view.EntityIntent
import entityevents.ContentTapped
import entityevents.EntityLoaded
import entityevents.EntityViewed
import entityevents.FiltersChanged
import entityevents.SortChanged
import galteno.ProblemEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single

/**
 * paginationRequestItemCount is the page size sent with every next-page request. The feature
 * context builder is only touched to set the page name when a view is reported.
 */
class EntityResultFactory(
    private val paginationRequestItemCount: Int,
    private val entityRepository: EntityListApi,
    private val featureContextBuilder: FeatureContext.FeatureContextBuilder,
    private val courier: SendingCourier
) : MviProcessor<EntityIntent, EntityViewAction> {

    /**
     * Called from doOnSuccess in buildLoadResultsById, so it runs only after a successful id load.
     * The page name is set only when the lead is a regular card, e.g. primaryText "Jazz" gives
     * "entity:Jazz". EntityViewed is sent either way, including when lead is null.
     */
    private fun reportEntityView(entity: Entity2) {
        val cardDetail = entity.lead?.detail

        if (cardDetail is ComponentDetail.CardDetail.RegularCard) featureContextBuilder.setPageName("entity:${cardDetail.primaryText}")

        courier.send(EntityViewed)
    }

    /**
     * SortChanged is sent as soon as the stream is built, before anyone subscribes. The sort value
     * passed to the repository is non-null on this path, and no view report is attached to this
     * fetch.
     */
    private fun fetchEntityById(id: String, selectedSort: EntitySortItem, filters: List<SearchFilter>): Observable<EntityViewAction> {
        courier.send(SortChanged(selectedSort))
        return buildFetchedResultsById(entityRepository.fetchEntityResults(id, filters, selectedSort.sortValue), id, selectedSort, filters)
    }

    /**
     * Deep link filter intents reuse the URL load path, so a failure falls back to
     * DeepLinkFilterError with the same filterSelected index.
     */
    private fun fetchEntityByUrl(url: String, filterSelected: Int) =
        buildLoadResultsByUrl(url, filterSelected)

    /**
     * FiltersChanged is sent when the stream is built. The load then runs through
     * buildLoadResultsById, so a successful fetch also reports an entity view.
     */
    private fun fetchFilteredById(id: String, filters: List<SearchFilter>, selectedSort: EntitySortItem?) =
        selectedSort.let {
            courier.send(FiltersChanged(filters))
            buildLoadResultsById(id, selectedSort, filters)
        }

    /**
     * Shared by id-based loads. It emits Loading(firstPage = true) with the sort and filters, then
     * one LoadContent, or the resolveFallback action if fetch fails. A cursor is kept only when
     * hasNextPage is exactly true. A null pageInfo or a false or null flag gives nextPage = null,
     * which later makes fetchPage return nothing. A missing title becomes an empty string.
     */
    private fun buildFetchedResultsById(fetch: Single<Entity2>, id: String, selectedSort: EntitySortItem?, filters: List<SearchFilter>): Observable<EntityViewAction> =
        fetch
            .map { entity ->
                val additionalPages = entity.pageInfo?.takeIf { it.hasNextPage == true }?.endCursor
                val pagingState = EntityViewAction.PagingInfo.ById(
                    topicId = id,
                    nextPage = additionalPages
                )

                EntityViewAction.LoadContent(
                    entity.lead,
                    entity.data,
                    pagingState,
                    entity.collation,
                    entity.title ?: "",
                    entity.selectedSort
                )
            }
            .toObservable()
            .compose(ErrorHandlingTransformer(resolveFallback(selectedSort, filters)))
            .startWith(Observable.just(EntityViewAction.Loading(firstPage = true, sortSelected = selectedSort, filters = filters)))

    /**
     * With no cursor the result is an empty Observable, so not even a Loading action is emitted.
     * Id paging sends filters and the optional sort value; URL paging sends only the cursor and
     * page size.
     */
    private fun fetchPage(pagingInfo: PagingInfo, selectedSort: EntitySortItem?, filters: List<SearchFilter>): Observable<EntityViewAction> {
        val nextPage = pagingInfo.nextPage ?: return Observable.empty()

        return when (pagingInfo) {
            is PagingInfo.ById -> entityRepository.fetchEntityPage(
                pagingInfo.id,
                nextPage,
                paginationRequestItemCount,
                filters,
                selectedSort?.sortValue
            ).let {
                buildPageContentResults(it, pagingInfo)
            }
            is PagingInfo.ByUrl -> entityRepository.fetchPageByUrl(
                pagingInfo.url,
                nextPage,
                paginationRequestItemCount
            ).let {
                buildPageContentResults(it, pagingInfo)
            }
        }
    }

    /**
     * Initial id load. The view is reported in doOnSuccess, so a failed fetch sends only the
     * ProblemEvent from the error transformer.
     */
    private fun buildLoadResultsById(id: String, selectedSort: EntitySortItem?, filters: List<SearchFilter>) =
        entityRepository.fetchEntityResults(id, filters, selectedSort?.sortValue)
            .doOnSuccess { reportEntityView(it) }
            .let { fetchedResults ->
                buildFetchedResultsById(fetchedResults, id, selectedSort, filters)
            }

    /**
     * Mirrors the id path but builds ByUrl paging and sends EntityLoaded on success. On failure it
     * falls back to DeepLinkFilterError(filterSelected), and its Loading action carries
     * filterSelected instead of sort and filters.
     */
    private fun buildLoadResultsByUrl(url: String, filterSelected: Int) =
        entityRepository.fetchFilterPage(url)
            .doOnSuccess { courier.send(EntityLoaded) }
            .map { entity ->
                val additionalPages = entity.pageInfo?.takeIf { it.hasNextPage == true }?.endCursor
                val pagingState = EntityViewAction.PagingInfo.ByUrl(
                    url = url,
                    nextPage = additionalPages
                )

                EntityViewAction.LoadContent(
                    entity.lead,
                    entity.data,
                    pagingState,
                    entity.collation,
                    entity.title ?: "",
                    entity.selectedSort
                )
            }
            .toObservable()
            .compose(ErrorHandlingTransformer(EntityViewAction.DeepLinkFilterError(filterSelected)))
            .startWith(Observable.just(EntityViewAction.Loading(firstPage = true, filterSelected = filterSelected)))

    /**
     * Emits Loading(firstPage = false) first, then LoadPage with the next cursor, or StopLoading
     * if the page request fails.
     */
    private fun buildPageContentResults(result: Single<Entity2>, pagingInfo: PagingInfo) =
        result.map { entity ->
            EntityViewAction.LoadPage(entity.data, buildPagingState(entity, pagingInfo))
        }.toObservable()
            .compose(ErrorHandlingTransformer(EntityViewAction.StopLoading))
            .startWith(Observable.just(EntityViewAction.Loading(firstPage = false)))

    /**
     * No sort and no filters gives NoFilters. A null sort with one filter gives
     * SortFilterError(null, [filter]).
     */
    private fun resolveFallback(selectedSort: EntitySortItem?, filters: List<SearchFilter>) =
        if (selectedSort == null && filters.isEmpty()) {
            EntityViewAction.NoFilters
        } else {
            EntityViewAction.SortFilterError(selectedSort, filters)
        }

    /**
     * Sends ContentTapped with the card id and the type from toCardContentType, which may be null,
     * then passes the card action on unchanged.
     */
    private fun handleCardAction(action: EntityIntent.NavigateToContent): Observable<EntityViewAction> {
        val cardId = action.cardAction.componentData.detail.id
        val cardType = toCardContentType(action.cardAction.componentData.detail)

        courier.send(ContentTapped(cardId, cardType?.type))

        return Observable.just(EntityViewAction.NavigateToContent(action.cardAction))
    }

    /**
     * Same cursor rule as the first page. The id or URL is taken from the incoming paging info, so
     * later pages keep the same source.
     */
    private fun buildPagingState(entity: Entity2, pagingInfo: PagingInfo) =
        entity.pageInfo
            ?.takeIf { it.hasNextPage == true }
            ?.endCursor
            .let {
                when (pagingInfo) {
                    is PagingInfo.ById -> EntityViewAction.PagingInfo.ById(
                        topicId = pagingInfo.id,
                        nextPage = it
                    )
                    is PagingInfo.ByUrl -> EntityViewAction.PagingInfo.ByUrl(
                        url = pagingInfo.url,
                        nextPage = it
                    )
                }
            }

    /**
     * Entry point of the processor. Loading intents return multi-emission streams, and
     * RetryInitialize takes the same path as LoadById. The remaining intents each map to a single
     * action, and only NavigateToContent also sends an analytics event.
     */
    override fun process(intent: EntityIntent): Observable<EntityViewAction> =
        when (intent) {
            is EntityIntent.LoadById -> buildLoadResultsById(intent.id, intent.selectedSort, intent.filters)
            is EntityIntent.LoadByUrl -> buildLoadResultsByUrl(intent.filterUrl, intent.filterSelected)
            is EntityIntent.LoadPage -> fetchPage(intent.pagingInfo, intent.selectedSort, intent.filters)
            is EntityIntent.ApplyDeepLinkFilter -> fetchEntityByUrl(intent.filterUrl, intent.filterSelected)
            is EntityIntent.ApplyFilters -> fetchFilteredById(intent.id, intent.filters, intent.selectedSort)
            is EntityIntent.ApplySort -> fetchEntityById(intent.id, intent.selectedSort, intent.filters)
            is EntityIntent.SaveScrollState -> Observable.just(EntityViewAction.SaveScrollState(intent.scrollState))
            is EntityIntent.NavigateToContent -> handleCardAction(intent)
            is EntityIntent.RetryInitialize -> buildLoadResultsById(intent.id, intent.selectedSort, intent.filters)
            EntityIntent.Retry -> Observable.just(EntityViewAction.ShowLoadingIndicator)
            is EntityIntent.Initialize -> Observable.just(EntityViewAction.ClearState)
            EntityIntent.Dispose -> Observable.just(EntityViewAction.RetryLoad)
            EntityIntent.Refresh -> Observable.just(EntityViewAction.ResetState)
            EntityIntent.Reload -> Observable.just(EntityViewAction.HideContent)
            EntityIntent.ClearFilters -> Observable.just(EntityViewAction.ContentRefreshed)
        }

    /**
     * Declared inner so it can reach courier. The error is reported first, then replaced by
     * errorResult, so subscribers see one fallback action and a normal completion rather than
     * onError. It is composed before startWith, so the Loading action lies outside this handling.
     */
    private inner class ErrorHandlingTransformer(private val errorResult: EntityViewAction) : ObservableTransformer<EntityViewAction, EntityViewAction> {
        override fun apply(upstream: Observable<EntityViewAction>): ObservableSource<EntityViewAction> =
            upstream.doOnError { courier.send(ProblemEvent(it)) }
                .onErrorResumeNext(Observable.just(errorResult))
    }
}
