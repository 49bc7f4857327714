/*
 * Builds each new EntityViewState by copying the current one and changing only the fields the
 * incoming EntityViewAction concerns, so everything else carries over. Loaded cards live in a map
 * keyed by detail id: a full load replaces the map, while each extra page merges into it. Paging
 * state is rebuilt from the action's PagingInfo, enabled only when a non-blank next-page token
 * exists. Retry and save-scroll actions wrap the prior content state, unwrapping any earlier
 * wrapper first so wrappers never nest.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.mvi.Reducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

class EntityViewStateFactory : Reducer<EntityViewAction, EntityViewState> {
    /**
     * The when has no else, so adding an EntityViewAction subtype fails to compile until it is
     * mapped here. NavigateToContent and ContentRefreshed return the state unchanged, StopLoading
     * goes to reduceNavigateToContent and SortFilterError goes to reduceContentRefreshed.
     */
    override fun reduce(
        currentViewState: EntityViewState,
        result: EntityViewAction
    ): EntityViewState = when (result) {
        is EntityViewAction.DeepLinkFilterError -> reduceDeepLinkFilterError(result, currentViewState)
        is EntityViewAction.ClearState -> reduceClearState(currentViewState)
        is EntityViewAction.ResetState -> reduceResetState(currentViewState)
        is EntityViewAction.NoFilters -> reduceNoFilters(currentViewState)
        is EntityViewAction.LoadContent -> reduceLoadContent(result, currentViewState)
        is EntityViewAction.LoadPage -> loadPageViewState(result, currentViewState)
        is EntityViewAction.Loading -> reduceLoading(result, currentViewState)
        is EntityViewAction.NavigateToContent -> currentViewState
        is EntityViewAction.StopLoading -> reduceNavigateToContent(currentViewState)
        is EntityViewAction.RetryLoad -> reduceRetryLoad(currentViewState)
        is EntityViewAction.ContentRefreshed -> currentViewState
        is EntityViewAction.SaveScrollState -> reduceSaveScrollState(result, currentViewState)
        is EntityViewAction.ShowLoadingIndicator -> reduceShowLoadingIndicator(currentViewState)
        is EntityViewAction.HideContent -> reduceHideContent(currentViewState)
        is EntityViewAction.SortFilterError -> reduceContentRefreshed(currentViewState)
    }

    private fun reduceLoadContent(
        result: EntityViewAction.LoadContent,
        currentViewState: EntityViewState
    ): EntityViewState {
        // An empty result gives Idle rather than Success.
        val content = when (result.data.isEmpty()) {
            true -> EntityContentState.Idle
            false -> EntityContentState.Success
        }

        // associateBy keeps insertion order and the last card for a repeated id: ids a, b, a give
        // keys a, b, with a holding the third card.
        val cardMap: Map<String, ComponentData<*>> = result.data.associateBy { it.detail.id }
        val pagingInfo = toOverviewPaging(result.pagingInfo)
        // The title can come from the lead card instead of the action; see resolveTitle.
        val title = resolveTitle(result)
        // A full load starts at the top of the list.
        return currentViewState.copy(
            leadCard = result.leadItem,
            cardMap = cardMap,
            pagingInfo = pagingInfo,
            content = content,
            title = title,
            collation = result.collation,
            sortSelected = result.selectedSort,
            scrollToTop = true,
        )
    }

    private fun loadPageViewState(
        result: EntityViewAction.LoadPage,
        currentViewState: EntityViewState
    ): EntityViewState {
        // Existing keys keep their position when the maps are added, but take the new value, and
        // new ids are appended: {a, b} plus page {b', c} gives {a, b', c}.
        val pagedItems: Map<String, ComponentData<*>> = result.data.asSequence().map { it.detail.id to it }.toMap()
        // No scroll to top, so appended cards leave the current position alone.
        return currentViewState.copy(
            cardMap = currentViewState.cardMap + pagedItems,
            pagingInfo = toOverviewPaging(result.pagingInfo),
            content = EntityContentState.Success,
            scrollToTop = false,
        )
    }

    private fun reduceDeepLinkFilterError(
        result: EntityViewAction.DeepLinkFilterError,
        currentViewState: EntityViewState
    ) = currentViewState.copy(
        pagingInfo = currentViewState.pagingInfo.copy(nextPage = null, pagingEnabled = false),
        content = EntityContentState.Empty,
        tabFilterSelected = result.filterSelected
    )

    private fun reduceClearState(currentViewState: EntityViewState) =
        currentViewState.copy(showFilterOptions = false)

    private fun reduceResetState(currentViewState: EntityViewState) =
        currentViewState.copy(showSortOptions = false)

    /**
     * Paging is switched off and both option panels are closed; nextPage is kept. A null
     * filterSelected keeps the current tab.
     */
    private fun reduceLoading(
        result: EntityViewAction.Loading,
        currentViewState: EntityViewState
    ) = currentViewState.copy(
        pagingInfo = currentViewState.pagingInfo.copy(pagingEnabled = false),
        content = EntityContentState.Loading(
            firstPage = result.firstPage
        ),
        showSortOptions = false,
        showFilterOptions = false,
        tabFilterSelected = result.filterSelected ?: currentViewState.tabFilterSelected,
    )

    /**
     * Paging comes back on only if cards are loaded, e.g. three cards give true, none give false,
     * and content becomes Refreshing.
     */
    private fun reduceNavigateToContent(currentViewState: EntityViewState) =
        currentViewState.copy(
            pagingInfo = currentViewState.pagingInfo.copy(
                pagingEnabled = currentViewState.cardMap.isNotEmpty()
            ),
            content = EntityContentState.Refreshing
        )

    /**
     * Refreshing is stored as Success, and an existing Reinitialize or SaveScrollState is
     * unwrapped, so SaveScrollState(Success) becomes Reinitialize(Success).
     */
    private fun reduceRetryLoad(currentViewState: EntityViewState) =
        currentViewState.copy(
            content = EntityContentState.Reinitialize(
                when (currentViewState.content) {
                is EntityContentState.Refreshing -> {
                    EntityContentState.Success
                }

                is EntityContentState.Reinitialize -> {
                    currentViewState.content.previous
                }

                is EntityContentState.SaveScrollState ->
                    currentViewState.content.previous

                else -> {
                    currentViewState.content
                }
            }),
            scrollToTop = false,
        )

    /**
     * No filters means the next page is cleared, content fails and the tab returns to position 0.
     */
    private fun reduceNoFilters(currentViewState: EntityViewState) =
        currentViewState.copy(
            pagingInfo = currentViewState.pagingInfo.copy(
                nextPage = null,
                pagingEnabled = false
            ),
            content = EntityContentState.Failed,
            tabFilterSelected = 0,
        )

    /**
     * Stores the scroll state and applies the same unwrapping as reduceRetryLoad, so
     * Reinitialize(Idle) becomes SaveScrollState(Idle).
     */
    private fun reduceSaveScrollState(
        result: EntityViewAction.SaveScrollState,
        currentViewState: EntityViewState
    ) = currentViewState.copy(
        scrollState = result.scrollState,
        content = EntityContentState.SaveScrollState(
            when (currentViewState.content) {
                is EntityContentState.Refreshing -> {
                    EntityContentState.Success
                }

                is EntityContentState.SaveScrollState -> {
                    currentViewState.content.previous
                }

                is EntityContentState.Reinitialize ->
                    currentViewState.content.previous

                else -> currentViewState.content
            }
        )
    )

    /**
     * Hides sort options and shows filter options without scrolling.
     */
    private fun reduceShowLoadingIndicator(currentViewState: EntityViewState) =
        currentViewState.copy(
            showSortOptions = false,
            showFilterOptions = true,
            scrollToTop = false,
        )

    /**
     * Shows sort options and hides filter options without scrolling.
     */
    private fun reduceHideContent(currentViewState: EntityViewState) =
        currentViewState.copy(
            showSortOptions = true,
            showFilterOptions = false,
            scrollToTop = false,
        )

    /**
     * Drops the next page and shows Empty content; reached from SortFilterError.
     */
    private fun reduceContentRefreshed(currentViewState: EntityViewState) =
        currentViewState.copy(
            pagingInfo = currentViewState.pagingInfo.copy(
                nextPage = null,
                pagingEnabled = false
            ),
            content = EntityContentState.Empty
        )

    /**
     * Converts the action's PagingInfo into the state's type, adding the enabled flag.
     */
    private fun toOverviewPaging(result: EntityViewAction.PagingInfo): PagingInfo {
        val nextPage = result.nextPage
        // Blank counts as absent: "2" enables paging, while "" or "  " disables it.
        val pagingEnabled = !nextPage.isNullOrBlank()
        return when (result) {
            is EntityViewAction.PagingInfo.ById -> PagingInfo.ById(
                result.topicId,
                nextPage,
                pagingEnabled
            )

            is EntityViewAction.PagingInfo.ByUrl -> PagingInfo.ByUrl(
                result.url,
                nextPage,
                pagingEnabled
            )
        }
    }

    /**
     * A RegularCard lead item supplies its primaryText; any other detail, or no lead item, falls
     * back to the action's title.
     */
    private fun resolveTitle(result: EntityViewAction.LoadContent): String {
        return when (val detail = result.leadItem?.detail) {
            is ComponentDetail.CardDetail.RegularCard -> detail.primaryText
            else -> result.title
        }
    }
}
