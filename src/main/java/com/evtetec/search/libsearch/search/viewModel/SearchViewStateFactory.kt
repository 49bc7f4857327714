package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.mvi.Reducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Reduces each SearchResult onto the search screen's state. LoadedState sets the screen up (its
 * search box listens), EmptyState renders the cards held, DoneState an empty list, RefreshingState
 * the error view and ErrorState the error snackbar over the cards.
 */
class SearchViewStateFactory : Reducer<SearchResult, SearchViewState> {
    override fun reduce(currentViewState: SearchViewState, result: SearchResult): SearchViewState = when (result) {
        is SearchResult.QueryChange -> currentViewState.copy(
            cardMap = emptyMap(),
            pagingInfo = PagingState.Paged(query = result.query),
            content = ViewState.LoadingState(LoadingType.Initial),
            filters = emptyList(),
            filterSelected = 0
        )
        is SearchResult.LoadContent -> withCards(
            currentViewState.copy(
                filters = result.filters,
                filterSelected = 0,
                pagingInfo = PagingState.Paged(result.searchTerm, result.pagingInfo, 0)
            ),
            result.data.toCardMap()
        )
        is SearchResult.FilterEvent.FilterLoading -> currentViewState.copy(
            cardMap = emptyMap(),
            content = ViewState.LoadingState(LoadingType.Initial),
            filterSelected = result.filterSelected ?: currentViewState.filterSelected
        )
        is SearchResult.LoadFilterResult -> withCards(
            currentViewState.copy(
                filterSelected = result.filterSelected,
                pagingInfo = PagingState.Paged(currentViewState.pagingInfo.query, result.pagingInfo, result.filterSelected)
            ),
            result.data.toCardMap()
        )
        is SearchResult.LoadPage -> withCards(
            currentViewState.copy(
                pagingInfo = PagingState.Paged(currentViewState.pagingInfo.query, result.pagingInfo,
                    currentViewState.filterSelected)
            ),
            currentViewState.cardMap + result.data.toCardMap()
        )
        is SearchResult.Error -> currentViewState.copy(
            content = if (currentViewState.cardMap.isEmpty()) ViewState.RefreshingState else ViewState.ErrorState,
            filterSelected = result.filterSelected
        )
        SearchResult.Cleared, SearchResult.FilterEvent.FilterCleared, SearchResult.FilterEvent.FilterReset ->
            currentViewState.copy(
                cardMap = emptyMap(),
                pagingInfo = PagingState.Initial(),
                content = ViewState.IdleState,
                filters = emptyList(),
                filterSelected = 0
            )
        SearchResult.Idle -> currentViewState.copy(content = ViewState.LoadedState)
        SearchResult.Retry -> currentViewState.copy(content = ViewState.ReinitializeState(currentViewState.content))
        is SearchResult.SaveScrollState -> currentViewState.copy(scrollState = result.scrollState)
        is SearchResult.NavigateToContent, SearchResult.Resume, SearchResult.Dismiss -> currentViewState
    }

    /**
     * The cards' state: rendered when there are cards, the empty list when there are none.
     */
    private fun withCards(
        viewState: SearchViewState,
        cardMap: Map<String, ComponentData<out ComponentDetail>>
    ): SearchViewState = viewState.copy(
        cardMap = cardMap,
        content = if (cardMap.isEmpty()) ViewState.DoneState else ViewState.EmptyState
    )

    /**
     * Keyed by the detail id, in the order the results came.
     */
    private fun List<ComponentData<ComponentDetail>>.toCardMap(): Map<String, ComponentData<out ComponentDetail>> =
        associateBy { it.detail.id }
}
