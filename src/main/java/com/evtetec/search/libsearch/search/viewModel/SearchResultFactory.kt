package com.evtetec.search.libsearch.search.viewModel

import app.search2.Search
import app.search2.SearchService
import com.evtetec.courier.SendingCourier
import com.evtetec.mvi.MviProcessor
import com.evtetec.search.libsearch.search.view.SearchIntent
import galteno.ProblemEvent
import io.reactivex.Observable
import io.reactivex.Single
import search.SearchAttemptedEvent

/**
 * Turns each SearchIntent into SearchResults: a query (typed or suggested) searches the search
 * service, a filter tab loads the filter's link, a page request the next page of what is shown.
 * A failed load becomes an Error result for the filter tab it was for.
 */
class SearchResultFactory(
    private val paginationRequestItemCount: Int,
    private val searchRepository: SearchService,
    private val courier: SendingCourier
) : MviProcessor<SearchIntent, SearchResult> {

    override fun process(intent: SearchIntent): Observable<SearchResult> = when (intent) {
        is SearchIntent.QueryChange -> search(intent.query, isSuggestedTerm = false)
        is SearchIntent.ApplySuggestedQuery -> search(intent.query, isSuggestedTerm = true)
        is SearchIntent.ApplyFilter -> applyFilter(intent.filterUrl, intent.filterSelected)
        is SearchIntent.LoadPage -> loadPage(intent.pagingInfo)
        is SearchIntent.NavigateToContent -> Observable.just(SearchResult.NavigateToContent(intent.cardAction))
        is SearchIntent.SaveScrollState -> Observable.just(SearchResult.SaveScrollState(intent.scrollState))
        SearchIntent.Clear -> Observable.just(SearchResult.Cleared)
        SearchIntent.Retry -> Observable.just(SearchResult.Retry)
        SearchIntent.Refresh -> Observable.just(SearchResult.Idle)
        SearchIntent.Dismiss -> Observable.just(SearchResult.Dismiss)
        // After a purchase on the paywall that a result opened, the result is opened again.
        SearchIntent.ActivityResultOk -> Observable.just(SearchResult.Resume)
    }

    private fun search(query: String, isSuggestedTerm: Boolean): Observable<SearchResult> =
        searchRepository.search(query, isSuggestedTerm)
            .doOnSuccess { courier.send(searchAttempted(query, it, isSuggestedTerm)) }
            .map<SearchResult> { search ->
                SearchResult.LoadContent(
                    query,
                    search.data.toResultData(),
                    search.filters,
                    SearchResult.PagingInfo.SearchByQuery(
                        query = query,
                        nextPage = search.nextPage(),
                        hasPreviousPage = search.pageInfo?.hasPreviousPage,
                        totalCount = search.pageInfo?.totalCount,
                        autoCorrect = search.autocorrect
                    )
                )
            }
            .onErrorResult(0)
            .startWith(SearchResult.QueryChange(query))

    private fun applyFilter(filterUrl: String, filterSelected: Int): Observable<SearchResult> =
        searchRepository.fetchByUrl(filterUrl)
            .map<SearchResult> { search ->
                SearchResult.LoadFilterResult(
                    search.data.toResultData(),
                    filterSelected,
                    SearchResult.PagingInfo.SearchByUrl(
                        url = filterUrl,
                        nextPage = search.nextPage(),
                        hasPreviousPage = search.pageInfo?.hasPreviousPage,
                        totalCount = search.pageInfo?.totalCount,
                        autoCorrect = search.autocorrect
                    )
                )
            }
            .onErrorResult(filterSelected)
            .startWith(SearchResult.FilterEvent.FilterLoading(filterSelected))

    /**
     * Without a next page nothing is loaded.
     */
    private fun loadPage(pagingState: PagingState): Observable<SearchResult> {
        val paged = pagingState as? PagingState.Paged ?: return Observable.empty()
        val pagingInfo = paged.pagingInfo ?: return Observable.empty()
        val nextPage = pagingInfo.nextPage?.takeIf { it.isNotBlank() } ?: return Observable.empty()
        val page = when (pagingInfo) {
            is SearchResult.PagingInfo.SearchByQuery -> searchRepository.searchPage(
                pagingInfo.query, nextPage, paginationRequestItemCount, pagingInfo.autoCorrect)
            is SearchResult.PagingInfo.SearchByUrl -> searchRepository.fetchPageByUrl(
                pagingInfo.url, nextPage, paginationRequestItemCount, pagingInfo.autoCorrect)
        }
        return page
            .map<SearchResult> { search ->
                SearchResult.LoadPage(
                    search.data.toResultData(),
                    when (pagingInfo) {
                        is SearchResult.PagingInfo.SearchByQuery -> pagingInfo.copy(
                            nextPage = search.nextPage(), hasPreviousPage = search.pageInfo?.hasPreviousPage)
                        is SearchResult.PagingInfo.SearchByUrl -> pagingInfo.copy(
                            nextPage = search.nextPage(), hasPreviousPage = search.pageInfo?.hasPreviousPage)
                    }
                )
            }
            .onErrorResult(paged.filterSelected)
    }

    private fun Single<SearchResult>.onErrorResult(filterSelected: Int): Observable<SearchResult> =
        toObservable()
            .doOnError { courier.send(ProblemEvent(it)) }
            .onErrorResumeNext(Observable.just(SearchResult.Error(filterSelected)))

    private fun searchAttempted(query: String, search: Search, isSuggestedTerm: Boolean) = SearchAttemptedEvent(
        searchTerm = query,
        resultCount = search.pageInfo?.totalCount ?: search.data.size,
        timestamp = System.currentTimeMillis().toString(),
        isSearchInstead = isSuggestedTerm
    )

    private fun Search.nextPage(): String? = pageInfo?.takeIf { it.hasNextPage == true }?.endCursor

    @Suppress("UNCHECKED_CAST")
    private fun List<com.evtetec.prism.card.ComponentData<out com.evtetec.prism.card.ComponentDetail>>.toResultData() =
        this as List<com.evtetec.prism.card.ComponentData<com.evtetec.prism.card.ComponentDetail>>
}
