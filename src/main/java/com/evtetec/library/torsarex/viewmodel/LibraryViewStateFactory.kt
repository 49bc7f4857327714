/*
 * Reduces library actions into new LibraryViewState copies, using top-level helpers that rewrite
 * the card lists stored per page. Page data maps each Page to a ListState; only ListLoaded entries
 * hold cards, each paired with the InnerPage it opens or null. Bookmark, download and removal
 * changes are applied across all loaded pages. Then updatePageData recomputes the counts on parent
 * cards from their inner pages. Only after that is the overflow item looked up again, so it
 * carries the new data. Main pages are re-sorted and keep their filter state; other pages are not
 * re-sorted.
 */
package com.evtetec.library.torsarex.viewmodel

import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState
import content.ParentContent
import app.library2.LibraryCardData
import app.library2.LibraryFilterCardData
import app.librarycard.LibraryApplyFiltersCardData
import app.content5.ContentItem
import app.content5.Identifiable
import app.page.Page2 as Page
import pinwheel.PinwheelDataItem
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.library.enums.SortType
import com.evtetec.library.torsarex.enums.LibraryErrorType
import com.evtetec.mvi.Reducer
import app.page.Page2.InnerPage
import app.page.Page2.ListState
import app.page.Page2.ListState.ListLoaded
import app.page.Page2.MainPage
import app.sorting.SortedItemSource

/**
 * The internal functions from here to setFilterSelected only forward to the private helpers below,
 * which hold the logic and the rules on which cards are touched.
 */
internal fun bookmarkItem(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return applyBookmark(listState, id)
}

internal fun Page.ListState.ListLoaded.withDownloadState(id: String, downloadState: DownloadState): Page.ListState.ListLoaded {
    return applyDownloadState(this, id, downloadState)
}

internal fun PinwheelDataItem<*>.isSaved() = isSavedCard(this)

/**
 * The downloadable flag decides whether a found LibraryCardData card is returned with
 * downloadDataExists set to false; see findItemToUpdate.
 */
internal fun Map<Page, Page.ListState>.findItem(id: String, downloadable: Boolean): PinwheelDataItem<ContentItem>? {
    return findItemToUpdate(id, downloadable)
}

internal fun removeBookmark(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return removeBookmarkUnlessDownloaded(listState, id)
}

internal fun keepBookmarked(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return filterBookmarkedById(listState, id)
}

internal fun List<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>>.removePlaceholders() = removeEmptyPlaceholders(this)

internal fun PinwheelDataItem<ContentItem>.applyFilterCount(filterOptions: List<PinwheelDataItem<ContentItem>>) = countSelectedFilters(this, filterOptions)

/**
 * Must run after any change to bookmark or download states, since parent-card counts are derived
 * from the cards on their inner pages.
 */
internal fun updatePageData(pageData: Map<Page, Page.ListState>): Map<Page, Page.ListState> {
    return updateAllPageCounts(pageData)
}

internal fun PinwheelDataItem<ContentItem>.setFilterSelected(contentType: Identifiable?, isSelected: Boolean) = updateFilterSelection(this, contentType, isSelected)

/*** Private helper functions ***/

private fun applyBookmark(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    // Only a non-parent card whose id matches is set to BOOKMARKED. A parent card sharing the id
    // is left alone, and a matching card whose data is not LibraryCardData is kept unchanged. The
    // inner page of each pair is carried over untouched.
    return listState.copy(data = listState.data.map {
        when {
            it.first.data.identifiable !is ParentContent && it.first.data.id == id -> it.first.copy(data = (it.first.data as? LibraryCardData)?.copy(bookmarkState = BookmarkState.BOOKMARKED) ?: it.first.data)
            else -> it.first
        } to it.second
    })
}

/**
 * Unlike applyBookmark, this matches on id alone, so a parent card with the id also gets the new
 * download state; setCardDownloadState leaves data of other types as is.
 */
private fun applyDownloadState(listState: Page.ListState.ListLoaded, id: String, downloadState: DownloadState): Page.ListState.ListLoaded {
    return listState.copy(
        data = listState.data.map {
            when (it.first.data.id) {
                id -> it.first.setCardDownloadState(downloadState)
                else -> it.first
            } to it.second
        })
}

/**
 * A card counts as saved when it is LibraryCardData and is either bookmarked or has any non-null
 * download state. Any other data type is never saved, because both safe casts yield null and both
 * comparisons fail. The reducer uses this to decide whether the overflow sheet keeps its state
 * after a card changes.
 */
private fun isSavedCard(item: PinwheelDataItem<*>): Boolean {
    return (item.data as? LibraryCardData)?.bookmarkState == BookmarkState.BOOKMARKED || (item.data as? LibraryCardData)?.downloadState != null
}

/**
 * Walks pages in map order, skipping any that are not ListLoaded, and returns the first card with
 * the id from the first page holding one. The lazy sequence stops at that match, and null means no
 * loaded page has the id. With downloadable false, a LibraryCardData result is copied with
 * downloadDataExists = false; otherwise the card is returned as found. The cast in the elvis
 * branch cannot fail, since takeUnless yields null only when the data is LibraryCardData.
 */
private fun Map<Page, Page.ListState>.findItemToUpdate(id: String, downloadable: Boolean = true): PinwheelDataItem<ContentItem>? {
    return asSequence().mapNotNull { (_, value) ->
        (value as? Page.ListState.ListLoaded)?.data?.firstOrNull { card ->
            card.first.data.id == id
        }?.first?.let { item ->
            item.takeUnless { !downloadable && (item.data is LibraryCardData) }
                ?: item.copy(data = (item.data as LibraryCardData).copy(downloadDataExists = false))
        }
    }.firstOrNull()
}

/**
 * The matching non-parent card loses its bookmark and stays only if it still has a download state;
 * otherwise it is removed from the list. Example: a bookmarked card with downloadState null
 * disappears, while one that is also downloaded stays with bookmarkState NONE. withBookmarkState
 * casts, so a matched card must hold LibraryCardData.
 */
private fun removeBookmarkUnlessDownloaded(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return listState.copy(data = listState.data.mapNotNull {
        when {
            it.first.data.identifiable !is ParentContent && it.first.data.id == id -> it.first.withBookmarkState(
                BookmarkState.NONE
            ).takeIf { item -> (item.data as? LibraryCardData)?.downloadState != null }?.let { item -> item to it.second }
            else -> it.first to it.second
        }
    })
}


/**
 * Any card with the id, parent or not, has its download state cleared and survives only if it is
 * bookmarked. Example: a downloaded and bookmarked card stays with downloadState null, while a
 * card that was only downloaded is dropped. A matched card whose data is not LibraryCardData is
 * also dropped, since its bookmark check fails.
 */
private fun filterBookmarkedById(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return listState.copy(
        data = listState.data.mapNotNull {
            when (it.first.data.id) {
                id -> it.first.setCardDownloadState(null).takeIf { item ->
                    (item.data as? LibraryCardData)?.bookmarkState == BookmarkState.BOOKMARKED
                }?.let { item -> item to it.second }
                else -> it.first to it.second
            }
        })
}

/**
 * Drops parent-content cards that have no inner page. Cards of any other content, and parent cards
 * that have an inner page, are kept with their pair unchanged.
 */
private fun removeEmptyPlaceholders(list: List<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>>) =
    list.mapNotNull {
        when {
            it.second != null || it.first.data.identifiable !is ParentContent -> it.first to it.second
            else -> null
        }
    }

/**
 * Sets the apply card's count to how many options are selected; for example, three filter options
 * with two selected give count = 2. Both casts throw on other data types, so item must hold
 * LibraryApplyFiltersCardData and every option LibraryFilterCardData. addFilter and removeFilter
 * pass only filter cards.
 */
private fun countSelectedFilters(item: PinwheelDataItem<ContentItem>, filterOptions: List<PinwheelDataItem<ContentItem>>) = item.copy(data = (item.data as LibraryApplyFiltersCardData).copy(count = filterOptions.count { (it.data as LibraryFilterCardData).selected }))

/**
 * Throws ClassCastException if the card's data is not LibraryCardData.
 */
private fun PinwheelDataItem<ContentItem>.withBookmarkState(bookmarkState: BookmarkState) = copy(data = (data as LibraryCardData).copy(bookmarkState = bookmarkState))

/**
 * Passing null clears the download state; data of any type other than LibraryCardData is returned
 * unchanged rather than failing.
 */
private fun PinwheelDataItem<ContentItem>.setCardDownloadState(downloadState: DownloadState?) =
    copy(data = (data as? LibraryCardData)?.copy(downloadState = downloadState) ?: data)

/**
 * Only parent cards get real counts. Each counts the cards on its inner page in pageData whose
 * download state is COMPLETE_SUCCESS, and the bookmarked cards. Example: an inner page with one
 * completed download and two bookmarked cards gives downloadCount 1 and bookmarkCount 2. A parent
 * with no inner page, or whose inner page is absent or not ListLoaded, gets 0 for both. Non-parent
 * LibraryCardData cards are reset to 0 and 0, and other data types pass through unchanged.
 */
private fun updateItemCounts(item: Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>, pageData: Map<Page, Page.ListState>): Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?> {
    return (item.first.data as? LibraryCardData)?.run {
        item.first.copy(
            data = when {
                // identifiable and copy here resolve on the LibraryCardData receiver of run, not
                // on the pair.
                identifiable is ParentContent -> {
                    copy(
                        downloadCount = item.second?.let { innerPage ->
                            (pageData[innerPage] as? Page.ListState.ListLoaded)?.data.orEmpty().count {
                                (it.first.data as? LibraryCardData)?.downloadState == DownloadState.COMPLETE_SUCCESS
                            }
                        } ?: 0,
                        bookmarkCount = item.second?.let { innerPage ->
                            (pageData[innerPage] as? Page.ListState.ListLoaded)?.data.orEmpty().count {
                                (it.first.data as? LibraryCardData)?.bookmarkState == BookmarkState.BOOKMARKED
                            }
                        } ?: 0
                    )
                }
                else -> {
                    copy(
                        downloadCount = 0,
                        bookmarkCount = 0
                    )
                }
            }
        ) to item.second
    } ?: (item.first to item.second)
}

/**
 * Rebuilds every ListLoaded page with fresh counts, keeping all keys and non-loaded states. Counts
 * are read from the incoming map rather than the one being built. This gives the same result,
 * because only the count fields change and the counting reads bookmark and download states alone.
 */
private fun updateAllPageCounts(pageData: Map<Page, Page.ListState>): Map<Page, Page.ListState> {
    return pageData.entries.associateBy({ it.key }) { (_, value) ->
        if (value is Page.ListState.ListLoaded) {
            value.copy(data = value.data.map { data ->
                updateItemCounts(data, pageData)
            })
        } else {
            value
        }
    }
}

/**
 * A card is updated when its identifiable has the same runtime class as contentType, not when the
 * two are equal. If both are null the classes also compare equal, so that card is updated too. The
 * cast then requires LibraryFilterCardData.
 */
private fun updateFilterSelection(item: PinwheelDataItem<ContentItem>, contentType: Identifiable?, isSelected: Boolean) = when (item.data.identifiable?.javaClass) {
    contentType?.javaClass -> item.copy(data = (item.data as LibraryFilterCardData).copy(selected = isSelected))
    else -> item
}

/**
 * Each action is mapped onto one private transition that returns a copy of the current state.
 * sortTransformer is used only to build the sort option cards in transformItemsSort.
 */
class LibraryViewStateFactory constructor(private val sortTransformer: SortedItemSource) :
    Reducer<LibraryAction, LibraryViewState> {

    override fun reduce(
        currentViewState: LibraryViewState,
        result: LibraryAction
    ): LibraryViewState {
        // The when has no else branch, so every new LibraryAction subtype needs a branch here to
        // compile. Share returns the state unchanged. RemoveDownload and DownloadStopped share
        // removeItemById, and both bookmark errors share showBookmarkError. Clear shows the
        // STORAGE_FULL error and closes the download dialog in one copy.
        return when (result) {
            is LibraryAction.Refresh -> resetToResult(currentViewState, result)
            is LibraryAction.Retry -> updateSortSelection(currentViewState)
            is LibraryAction.Initialize -> createInitialState(result)
            is LibraryAction.Load -> hideBottomSheet(currentViewState)
            is LibraryAction.ShowSortMenu -> updateNetworkState(
                currentViewState,
                result.isNetworkConnected
            )
            is LibraryAction.Hide -> expandBottomSheet(currentViewState)
            is LibraryAction.Start -> collapseBottomSheet(currentViewState)
            is LibraryAction.Stop -> refreshCardData(currentViewState)
            is LibraryAction.Dismiss -> clearFilterOptions(currentViewState)
            is LibraryAction.Cancel -> clearSelectedFilters(currentViewState)
            is LibraryAction.ShowOverflowMenu -> showItemSheet(
                currentViewState,
                result.id,
                result.downloadable
            )
            is LibraryAction.LaunchLibraryItem -> handleItemClick(currentViewState, result.card)
            is LibraryAction.RemoveDownload -> removeItemById(result.id, currentViewState)
            is LibraryAction.AddFilter -> addFilter(currentViewState, result.filter)
            is LibraryAction.RemoveFilter -> removeFilter(currentViewState, result.filter)
            is LibraryAction.Download -> updateDownloadState(
                currentViewState,
                result.id,
                result.state
            )
            is LibraryAction.DownloadStopped -> removeItemById(result.id, currentViewState)
            is LibraryAction.LoadLibraryItems -> applyFilterResult(currentViewState, result)
            is LibraryAction.AddBookmark -> updateBookmark(result.id, currentViewState)
            is LibraryAction.RemoveBookmark -> updateItemState(result.id, currentViewState)
            is LibraryAction.BookmarkLoading -> currentViewState.copy(bookmarkLoadingState = result.loadingState)
            is LibraryAction.DownloadDialogShow -> currentViewState.copy(
                downloadDialogState = LibraryDestination.Show(
                    result.id,
                    result.contentType
                )
            )
            is LibraryAction.Close -> currentViewState.copy(downloadDialogState = LibraryDestination.Close)
            is LibraryAction.Back -> resetSelection(currentViewState)
            is LibraryAction.UpdatePage -> selectPage(
                currentViewState,
                result.currentPage,
                result.sortOption
            )
            is LibraryAction.Clear -> currentViewState.copy(
                state = LibraryState.Error(LibraryErrorType.STORAGE_FULL),
                downloadDialogState = LibraryDestination.Close
            )
            is LibraryAction.AddBookmarkError, is LibraryAction.RemoveBookmarkError -> showBookmarkError(
                currentViewState
            )
            is LibraryAction.DownloadError -> showDownloadError(result.id, currentViewState)
            is LibraryAction.DownloadStopError,
            is LibraryAction.RemoveDownloadError -> currentViewState.copy(state = LibraryState.Error(LibraryErrorType.DOWNLOAD))
            is LibraryAction.Reset -> currentViewState.copy(state = LibraryState.IdleState)
            is LibraryAction.ErrorNonSub -> currentViewState.copy(
                state = LibraryState.ErrorNonSub(result.commerceContainer)
            )
            is LibraryAction.Share -> currentViewState
        }
    }

    private fun resetToResult(
        currentViewState: LibraryViewState,
        result: LibraryAction.Refresh
    ): LibraryViewState {
        // The page map is replaced by the single page in result.data, discarding every other page,
        // and that page becomes current. The sort type resets to NEWEST_FIRST, but the list is
        // stored as received, without re-sorting it or rebuilding its sort options.
        val mergedPageData = mapOf(result.data)
        val currentPage = result.data.first
        return currentViewState.copy(
            state = LibraryState.IdleState,
            isNetworkConnected = result.isNetworkConnected,
            pageData = mergedPageData,
            currentPage = currentPage,
            selectedSortType = SortType.NEWEST_FIRST
        )
    }

    private fun updateSortSelection(currentViewState: LibraryViewState): LibraryViewState {
        val currentPage = currentViewState.currentPage
        return when {
            // Acts only when an inner page is shown and the state is IdleState. Main pages are
            // re-sorted with the selected sort and cleared of placeholder cards, and the view
            // moves to the inner page's parentPage. In any other case the state is returned
            // unchanged.
            currentPage is InnerPage && currentViewState.state is LibraryState.IdleState -> {
                val sortSelectionViewState = currentViewState.copy(
                    state = LibraryState.IdleState,
                    pageData = currentViewState.pageData.applySortToItems(
                        currentViewState
                    ),
                    currentPage = currentPage.parentPage
                )
                return sortSelectionViewState
            }
            else -> currentViewState
        }
    }

    private fun createInitialState(result: LibraryAction.Initialize): LibraryViewState {
        val sortSelection = SortType.NEWEST_FIRST
        // Starts with a single page whose list is sorted NEWEST_FIRST for the given connectivity,
        // which also builds its sort options. The arguments are positional, so their order must
        // match the LibraryViewState constructor. Applied filters start empty, the download dialog
        // closed and bookmark loading at NONE.
        return LibraryViewState(
            LibraryState.IdleState,
            result.isNetworkConnected,
            mapOf(
                result.data.first to result.data.second.sortItems(
                    sortSelection,
                    result.isNetworkConnected
                )
            ),
            result.data.first,
            result.overflowItem,
            result.overflowExpandedState,
            result.sortExpandedState,
            result.filterExpandedState,
            BookmarkLoadingState.NONE,
            sortSelection,
            emptyList(),
            LibraryDestination.Close
        )
    }

    private fun hideBottomSheet(currentViewState: LibraryViewState): LibraryViewState {
        return currentViewState.copy(overflowExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN)
    }

    private fun updateNetworkState(
        currentViewState: LibraryViewState,
        isNetworkConnected: Boolean
    ): LibraryViewState {
        // Only the sort options of each loaded page are rebuilt, so RECENTLY_SAVED appears or
        // disappears with connectivity; the cards themselves are not re-sorted.
        val updatedPageData =
            currentViewState.pageData.entries.map {
                it.key to when (it.value) {
                    is ListState.ListLoaded -> (it.value as ListState.ListLoaded).copy(
                        sortOptions = transformItemsSort(
                            currentViewState.selectedSortType,
                            isNetworkConnected
                        )
                    )
                    else -> it.value
                }
            }.toMap()
        // The sort sheet is expanded and the filter sheet hidden, so only the sort sheet is open
        // afterwards.
        return currentViewState.copy(
            isNetworkConnected = isNetworkConnected,
            pageData = updatedPageData,
            sortExpandedState = LibraryBottomSheetExpandedState.STATE_EXPANDED,
            filterExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN
        )
    }

    private fun collapseBottomSheet(currentViewState: LibraryViewState): LibraryViewState {
        return currentViewState.copy(sortExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN)
    }

    private fun refreshCardData(currentViewState: LibraryViewState): LibraryViewState {
        // Each loaded page's pending filterOptions are reset to a copy of its appliedFilters, with
        // every filter card unselected and the apply card's count at 0. appliedFilters itself is
        // left intact. The inner it shadows the page entry and refers to each filter card.
        val updatedPageData = currentViewState.pageData.entries.map {
            it.key to when (it.value) {
                is ListState.ListLoaded -> (it.value as ListState.ListLoaded).copy(
                    filterOptions = (it.value as ListState.ListLoaded).appliedFilters.map {
                        it.copy(
                            data = when (val cardData = it.data) {
                                is LibraryFilterCardData -> cardData.copy(selected = false)
                                is LibraryApplyFiltersCardData -> cardData.copy(count = 0)
                                else -> cardData
                            }
                        )
                    }
                )
                else -> it.value
            }
        }.toMap()
        return currentViewState.copy(
            pageData = updatedPageData
        )
    }

    private fun clearFilterOptions(currentViewState: LibraryViewState): LibraryViewState {
        val (key, value) = currentViewState.currentPageEntry
        // Only a loaded main page is changed. Its pending filterOptions become its appliedFilters
        // and the pending list is emptied. The same list is stored in the view state's
        // appliedFilters, which applyFilterResult later passes to mergePages for every main page.
        return if (key !is MainPage || value !is ListLoaded) {
            currentViewState
        } else {
            val updatedPageState = value.copy(
                appliedFilters = value.filterOptions,
                filterOptions = emptyList()
            )
            // Only the current page's entry is replaced; other pages keep their states.
            currentViewState.copy(pageData = currentViewState.pageData.map {
                it.key to if (it.key == key) updatedPageState else it.value
            }.toMap(), appliedFilters = updatedPageState.appliedFilters)
        }
    }

    private fun expandBottomSheet(currentViewState: LibraryViewState): LibraryViewState {
        // Each loaded main page's filterOptions are seeded from its appliedFilters, so the pending
        // options start from the applied ones; other pages are left alone.
        val updatedPageData = currentViewState.pageData.entries.map {
            it.key to when (it.key) {
                is MainPage -> when (val pageState = it.value) {
                    is ListState.ListLoaded -> pageState.copy(filterOptions = pageState.appliedFilters)
                    else -> pageState
                }
                else -> it.value
            }
        }.toMap()
        // The sort sheet is hidden and the filter sheet expanded, so only the filter sheet is open
        // afterwards.
        return currentViewState.copy(
            pageData = updatedPageData,
            sortExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
            filterExpandedState = LibraryBottomSheetExpandedState.STATE_EXPANDED
        )
    }

    private fun clearSelectedFilters(currentViewState: LibraryViewState): LibraryViewState {
        // Empties the pending filterOptions on every loaded page, main or inner, and hides the
        // filter sheet; appliedFilters are kept.
        val updatedPageData = currentViewState.pageData.entries.map {
            it.key to when (it.value) {
                is ListState.ListLoaded -> (it.value as ListState.ListLoaded).copy(filterOptions = emptyList())
                else -> it.value
            }
        }.toMap()
        return currentViewState.copy(
            pageData = updatedPageData,
            filterExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN
        )
    }

    private fun showItemSheet(
        currentViewState: LibraryViewState,
        id: String,
        downloadable: Boolean
    ): LibraryViewState {
        // The overflow sheet is expanded even when no loaded page holds the id; overflowItem is
        // then null. With downloadable false, a LibraryCardData item is stored with
        // downloadDataExists = false.
        return currentViewState.copy(
            overflowItem = currentViewState.pageData.findItem(id, downloadable),
            overflowExpandedState = LibraryBottomSheetExpandedState.STATE_EXPANDED
        )
    }

    private fun handleItemClick(
        currentViewState: LibraryViewState,
        clickedItem: ContentItem
    ): LibraryViewState {
        // Only clicks on parent content change the state; clicks on any other content return the
        // current state as is.
        return if (clickedItem.identifiable is ParentContent) {
            // First, every loaded page gets the clicked item's lastRead on cards with the same id.
            val updatedPageData = currentViewState.pageData.map { it ->
                it.key to when (val value = it.value) {
                    is ListLoaded -> updateClickedItem(value, clickedItem)
                    else -> value
                }
            }.toMap()
            val updatedViewState = currentViewState.copy(
                pageData = updatedPageData
            )
            // The card is then looked up on the current page only. When it is found, the view
            // moves to its inner page, or stays on the current page if the pair has none, and the
            // state returns to IdleState. When it is absent, only the lastRead update is kept.
            val clickedPageItem =
                (updatedViewState.getPageDataFor(updatedViewState.currentPage) as? ListLoaded)?.data?.firstOrNull { pair -> pair.first.data.id == clickedItem.id }
            when {
                clickedPageItem != null -> return updatedViewState.copy(
                    state = LibraryState.IdleState,
                    currentPage = clickedPageItem.second ?: updatedViewState.currentPage
                )
                else -> updatedViewState
            }
        } else {
            currentViewState
        }
    }

    private fun removeItemById(id: String, currentViewState: LibraryViewState): LibraryViewState {
        // On every loaded page the card with the id loses its download state and is removed unless
        // it is bookmarked.
        val updatedPageData = currentViewState.pageData.mapValues {
            when (val value = it.value) {
                is ListLoaded -> keepBookmarked(value, id)
                else -> value
            }
        }
        // Counts are recomputed before the lookup, so both the parent cards and the overflow item
        // reflect the removal.
        val updatedList = updatePageData(updatedPageData)
        val notBookmarked = updatedList.findItemToUpdate(id)
        return currentViewState.copy(
            pageData = updatedList,
            overflowItem = notBookmarked,
            overflowExpandedState = when {
                // A card that survives keepBookmarked is bookmarked, so isSaved holds and the
                // overflow sheet keeps its state. A removed card leaves overflowItem null and
                // hides the sheet.
                notBookmarked?.isSaved() == true -> currentViewState.overflowExpandedState
                else -> LibraryBottomSheetExpandedState.STATE_HIDDEN
            }
        )
    }

    private fun applyFilterResult(
        currentViewState: LibraryViewState,
        result: LibraryAction.LoadLibraryItems
    ): LibraryViewState {
        // The view switches to result.page only when the result holds a different number of pages
        // than the current map and none of them is ListEmpty; otherwise the current page stays.
        // Example: with one page shown, a result holding the main page and a loaded inner page
        // switches to result.page. The same result with an empty inner page does not switch.
        val currentPage =
            if (result.data.size != currentViewState.pageData.size && !result.data.containsValue
                (
                        ListState.ListEmpty
                    )
            )
                result.page else currentViewState.currentPage
        // The state returns to IdleState, and the pages are merged using the current sort,
        // connectivity and applied filters.
        return currentViewState.copy(
            state = LibraryState.IdleState,
            pageData = mergePages(
                currentViewState.pageData,
                result.data,
                currentViewState.selectedSortType,
                currentViewState.isNetworkConnected,
                currentViewState.appliedFilters
            ),
            currentPage = currentPage
        )
    }

    private fun updateDownloadState(
        currentViewState: LibraryViewState,
        id: String,
        downloadState: DownloadState
    ): LibraryViewState {
        // Sets the new download state on every loaded card with the id, parent cards included,
        // then recounts and refreshes the overflow item.
        val updatedPageData = currentViewState.pageData.mapValues {
            when (val value = it.value) {
                is ListLoaded -> value.withDownloadState(id, downloadState)
                else -> value
            }
        }
        val updatedList = updatePageData(updatedPageData)
        val item = updatedList.findItemToUpdate(id)
        return currentViewState.copy(
            state = LibraryState.IdleState,
            pageData = updatedList,
            overflowItem = item,
            overflowExpandedState = when {
                // The download state passed in is never null, so a found LibraryCardData card is
                // saved and the sheet keeps its state. A missing id hides the sheet, and the
                // download dialog is closed in both cases.
                item?.isSaved() == true -> currentViewState.overflowExpandedState
                else -> LibraryBottomSheetExpandedState.STATE_HIDDEN
            },
            downloadDialogState = LibraryDestination.Close
        )
    }

    private fun resetSelection(currentViewState: LibraryViewState): LibraryViewState {
        // Keeps only the current page, set to ListLoading, and drops every other page. The
        // overflow, sort and filter sheets are closed and the overflow item is cleared.
        val updatedPageData =
            mapOf(currentViewState.currentPage to ListState.ListLoading)
        return currentViewState.copy(
            state = LibraryState.IdleState,
            pageData = updatedPageData,
            overflowItem = null,
            overflowExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
            sortExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN,
            filterExpandedState = LibraryBottomSheetExpandedState.STATE_HIDDEN
        )
    }

    private fun updateItemState(id: String, currentViewState: LibraryViewState): LibraryViewState {
        // Removes the bookmark from the matching non-parent card on each loaded page, dropping
        // that card where it has no download.
        val updatedPageData = currentViewState.pageData.mapValues {
            when (val value = it.value) {
                is ListLoaded -> removeBookmark(value, id)
                else -> value
            }
        }
        val updatedList = updatePageData(updatedPageData)
        val notBookmarked = updatedList.findItemToUpdate(id)
        return currentViewState.copy(
            pageData = updatedList,
            overflowItem = notBookmarked,
            overflowExpandedState = when {
                // The overflow sheet keeps its state only while the card remains, which after
                // removeBookmark means it is still downloaded. Bookmark loading ends in either
                // case.
                notBookmarked?.isSaved() == true -> currentViewState.overflowExpandedState
                else -> LibraryBottomSheetExpandedState.STATE_HIDDEN
            },
            bookmarkLoadingState = BookmarkLoadingState.NONE
        )
    }

    private fun showDownloadError(id: String, currentViewState: LibraryViewState): LibraryViewState {
        // Makes the same list change as removeItemById: the failed card loses its download state
        // and leaves every list where it was not bookmarked.
        val updatedPageData = currentViewState.pageData.mapValues {
            when (val value = it.value) {
                is ListLoaded -> keepBookmarked(value, id)
                else -> value
            }
        }
        val updatedList = updatePageData(updatedPageData)
        val item = updatedList.findItemToUpdate(id)
        // In addition, the DOWNLOAD error is shown and the download dialog is closed.
        return currentViewState.copy(
            pageData = updatedList,
            overflowItem = item,
            overflowExpandedState = when {
                item?.isSaved() == true -> currentViewState.overflowExpandedState
                else -> LibraryBottomSheetExpandedState.STATE_HIDDEN
            },
            state = LibraryState.Error(LibraryErrorType.DOWNLOAD),
            downloadDialogState = LibraryDestination.Close
        )
    }

    private fun updateBookmark(id: String, currentViewState: LibraryViewState): LibraryViewState {
        // Bookmarks matching non-parent cards, recounts, and then refreshes the overflow item.
        val updatedPageData = currentViewState.pageData.mapValues {
            when (val value = it.value) {
                is ListLoaded -> bookmarkItem(value, id)
                else -> value
            }
        }
        val updatedList = updatePageData(updatedPageData)
        val bookmarked = updatedList.findItemToUpdate(id)
        return currentViewState.copy(
            pageData = updatedList,
            overflowItem = bookmarked,
            overflowExpandedState = when {
                // The sheet keeps its state only if the first card found for the id is saved; a
                // missing id hides it.
                bookmarked?.isSaved() == true -> currentViewState.overflowExpandedState
                else -> LibraryBottomSheetExpandedState.STATE_HIDDEN
            },
            bookmarkLoadingState = BookmarkLoadingState.NONE
        )
    }

    private fun addFilter(
        currentViewState: LibraryViewState,
        data: PinwheelDataItem<ContentItem>
    ): LibraryViewState {
        val (key, value) = currentViewState.currentPageEntry
        // Works only on a loaded main page; any other current page returns the state unchanged.
        return if (key !is MainPage || value !is ListLoaded) {
            return currentViewState
        } else {
            // Keeps only the filter cards and marks as selected those whose identifiable has the
            // same class as the added filter's. Cards of other types are dropped from the result
            // here.
            val filterOptions = value.filterOptions.asSequence().filter {
                it.data is LibraryFilterCardData
            }.map {
                it.setFilterSelected(data.data.identifiable, true)
            }.toList()
            // first throws if there is no apply card, so filterOptions must contain one. The apply
            // card is taken from the old list but counted against the updated filter cards.
            val applyToken = value.filterOptions.first { it.data is LibraryApplyFiltersCardData }
            val updatedApply = applyToken.applyFilterCount(filterOptions)
            // The apply card is placed after all filter cards. Example: [A, Apply(0), B] with B
            // added becomes [A, B selected, Apply(1)].
            val updatedPageState = value.copy(filterOptions = filterOptions + updatedApply)
            currentViewState.copy(pageData = currentViewState.pageData.map {
                it.key to if (it.key == key) updatedPageState else it.value
            }.toMap())
        }
    }

    private fun removeFilter(
        currentViewState: LibraryViewState,
        data: PinwheelDataItem<ContentItem>
    ): LibraryViewState {
        val (key, value) = currentViewState.currentPageEntry
        // Mirrors addFilter, but the matching filter cards are unselected. Example: [A selected, B
        // selected, Apply(2)] after removing A gives [A, B selected, Apply(1)].
        return if (key !is MainPage || value !is ListLoaded) {
            return currentViewState
        } else {
            val filterOptions = value.filterOptions.asSequence().filter {
                it.data is LibraryFilterCardData
            }.map {
                it.setFilterSelected(data.data.identifiable, false)
            }.toList()
            val applyToken = value.filterOptions.first { it.data is LibraryApplyFiltersCardData }
            val updatedApply = applyToken.applyFilterCount(filterOptions)
            val updatedPageState = value.copy(filterOptions = filterOptions + updatedApply)
            currentViewState.copy(pageData = currentViewState.pageData.map {
                it.key to if (it.key == key) updatedPageState else it.value
            }.toMap())
        }
    }

    private fun showBookmarkError(currentViewState: LibraryViewState): LibraryViewState {
        return currentViewState.copy(
            state = LibraryState.Error(LibraryErrorType.BOOKMARK),
            bookmarkLoadingState = BookmarkLoadingState.NONE
        )
    }

    private fun selectPage(
        currentViewState: LibraryViewState,
        page: Pair<Page, ListState>,
        sortType: SortType
    ): LibraryViewState {
        // A key equal to the incoming page is swapped for the incoming instance when both have the
        // same runtime class, so the map key and currentPage are the same object.
        val updatedPageData = currentViewState.pageData.mapKeys {
            when (val key = it.key) {
                page.first -> when (key.javaClass) {
                    page.first.javaClass -> page.first
                    else -> key
                }
                else -> key
            }
        }.mapValues {
            // That page's list state is replaced by the incoming one. A page missing from the map
            // is not added; in that case only currentPage and the sort type change.
            when (it.key) {
                page.first -> page.second
                else -> it.value
            }
        }.mapValues {
            // Every main page is then re-sorted with the new sort type, which also rebuilds its
            // sort options; other pages keep their order.
            when (it.key) {
                is MainPage -> it.value.sortItems(sortType, currentViewState.isNetworkConnected)
                else -> it.value
            }
        }
        return currentViewState.copy(
            pageData = updatedPageData,
            currentPage = page.first,
            selectedSortType = sortType
        )
    }

    /**
     * Sorts the loaded items by [sortType] and rebuilds the sort options.
     */
    private fun ListState.sortItems(
        sortType: SortType,
        isNetworkConnected: Boolean
    ): ListState {
        return when (this) {
            is ListLoaded -> {
                // Matches on sortType.value rather than on the enum constant itself.
                val sorted = when (sortType.value) {
                    SortType.NEWEST_FIRST.value -> {
                        this.data.sortedWith(NewestFirstComparator())
                    }
                    SortType.OLDEST_FIRST.value -> {
                        this.data.sortedWith(OldestFirstComparator())
                    }
                    SortType.RECENTLY_VIEWED.value -> {
                        this.data.sortedWith(RecentlyViewedComparator())
                    }
                    SortType.RECENTLY_SAVED.value -> {
                        this.data.sortedWith(RecentlySavedComparator())
                    }
                    else -> {
                        // Any other sort type sorts by download state and then by download date.
                        // sortedWith is stable, so the second pass sets the order and download
                        // state only orders cards whose download dates are equal.
                        this.data.sortedWith(DownloadStateComparator())
                            .sortedWith(CreatedTimeComparator())
                    }
                }
                this.copy(
                    data = sorted,
                    sortOptions = transformItemsSort(sortType, isNetworkConnected)
                )
            }
            else -> {
                // A list that is not loaded is returned as is, and its sort options are not
                // rebuilt.
                this
            }
        }
    }

    private fun updateClickedItem(
        state: ListLoaded,
        clickedItem: ContentItem
    ): ListLoaded {
        // Cards matching the clicked id take the clicked item's lastRead; if the clicked item is
        // not LibraryCardData, lastRead becomes null. Other pairs and every inner-page link are
        // kept.
        val updatedData = state.data.map {

            val viewAllItem = it.first.data

            when {
                viewAllItem.id == clickedItem.id && viewAllItem is LibraryCardData -> {
                    it.first.copy(
                        data = viewAllItem.copy(
                            lastRead = ((clickedItem as? LibraryCardData)?.lastRead)
                        )
                    ) to it.second
                }
                else -> it
            }

        }
        return state.copy(data = updatedData)
    }

    /**
     * Applies [sortType] to the lists of the main pages, reading them from [currentViewState],
     * and drops the placeholder items from those lists.
     */
    private fun Map<Page, ListState>.applySortToItems(
        currentViewState: LibraryViewState,
        sortType: SortType = currentViewState.selectedSortType
    ) = mapValues { mapEntry ->
        var updatedListState =
            when (mapEntry.key) {
                is MainPage -> currentViewState.getPageDataFor(mapEntry.key).sortItems(
                    sortType,
                    currentViewState.isNetworkConnected
                ).let { listState ->
                    when (listState) {
                        is ListLoaded -> listState.copy(data = listState.data.removePlaceholders())
                        else -> listState
                    }
                }
                else -> mapEntry.value
            }
        updatedListState
    }

    private fun transformItemsSort(
        selectedSortType: SortType,
        isNetworkConnected: Boolean
    ): List<PinwheelDataItem<ContentItem>> {
        // Builds one option card per SortType in declaration order, marking the one equal to
        // selectedSortType. Offline, RECENTLY_SAVED is removed, so n sort types give n options
        // online and n − 1 offline. If the selected type is RECENTLY_SAVED while offline, no
        // option is marked.
        return SortType.values().toMutableList().apply {
            removeAll {
                !isNetworkConnected && it == SortType.RECENTLY_SAVED
            }
        }.map {
            sortTransformer.sortItems(it, it == selectedSortType)
        }
    }

    private fun mergePages(
        pageData: Map<Page, ListState>,
        source: Map<Page, ListState>,
        sortType: SortType,
        isNetworkConnected: Boolean,
        appliedFilters: List<PinwheelDataItem<ContentItem>>
    ): Map<Page, ListState> {
        // Keys keep their order: existing pages first, then pages that are new in source. For each
        // key the state from source wins over the stored one, and each key is present in at least
        // one map, so a state is always found.
        return (pageData.keys + source.keys).distinct().map {
            val listState = requireNotNull(source[it] ?: pageData[it])
            // Main pages are re-sorted and receive the applied filters; other pages are stored as
            // received.
            when (it) {
                is MainPage -> {
                    it to listState.sortItems(sortType, isNetworkConnected)
                        .applyAppliedFilters(appliedFilters)
                }
                else -> it to listState
            }
        }.toMap()
    }

    private fun ListState.applyAppliedFilters(newAppliedFilters: List<PinwheelDataItem<ContentItem>>): ListState {
        return when (this) {
            is ListLoaded -> {
                // An empty list keeps the page's own appliedFilters, so a load never clears
                // filters this way; a non-empty list replaces them.
                this.copy(appliedFilters = if (newAppliedFilters.isEmpty()) this.appliedFilters else newAppliedFilters)
            }
            else -> this
        }
    }

    /**
     * The arguments are swapped in compareValues, giving descending publicationDate. compareValues
     * ranks null below any value, so cards without a date end up last. Example: dates 2 and 5
     * compare as compareValues(5, 2) > 0, placing 5 first. The cast throws for data other than
     * LibraryCardData.
     */
    private class NewestFirstComparator : Comparator<Pair<PinwheelDataItem<ContentItem>, InnerPage?>> {
        override fun compare(
            viewAllItem: Pair<PinwheelDataItem<ContentItem>, InnerPage?>,
            viewAllItem1: Pair<PinwheelDataItem<ContentItem>, InnerPage?>
        ) = compareValues((viewAllItem1.first.data as LibraryCardData).publicationDate, (viewAllItem.first.data as LibraryCardData).publicationDate)
    }

    /**
     * Ascending publicationDate, so cards with a null date come first.
     */
    private class OldestFirstComparator : Comparator<Pair<PinwheelDataItem<ContentItem>, InnerPage?>> {
        override fun compare(
            viewAllItem: Pair<PinwheelDataItem<ContentItem>, InnerPage?>,
            viewAllItem1: Pair<PinwheelDataItem<ContentItem>, InnerPage?>
        ) = compareValues((viewAllItem.first.data as LibraryCardData).publicationDate, (viewAllItem1.first.data as LibraryCardData).publicationDate)
    }

    /**
     * Descending lastRead; cards with a null lastRead come last.
     */
    private class RecentlyViewedComparator : Comparator<Pair<PinwheelDataItem<ContentItem>, InnerPage?>> {
        override fun compare(
            viewAllItem: Pair<PinwheelDataItem<ContentItem>, InnerPage?>,
            viewAllItem1: Pair<PinwheelDataItem<ContentItem>, InnerPage?>
        ) = compareValues((viewAllItem1.first.data as LibraryCardData).lastRead, (viewAllItem.first.data as LibraryCardData).lastRead)
    }

    /**
     * Descending saveDate; cards with a null saveDate come last.
     */
    private class RecentlySavedComparator : Comparator<Pair<PinwheelDataItem<ContentItem>, InnerPage?>> {
        override fun compare(
            viewAllItem: Pair<PinwheelDataItem<ContentItem>, InnerPage?>,
            viewAllItem1: Pair<PinwheelDataItem<ContentItem>, InnerPage?>
        ) = compareValues((viewAllItem1.first.data as LibraryCardData).saveDate, (viewAllItem.first.data as LibraryCardData).saveDate)
    }

    /**
     * Descending downloadDate with null last; this is the deciding second pass of the fallback
     * sort.
     */
    private class CreatedTimeComparator : Comparator<Pair<PinwheelDataItem<ContentItem>, InnerPage?>> {
        override fun compare(
            viewAllItem: Pair<PinwheelDataItem<ContentItem>, InnerPage?>,
            viewAllItem1: Pair<PinwheelDataItem<ContentItem>, InnerPage?>
        ) = compareValues((viewAllItem1.first.data as LibraryCardData).downloadDate, (viewAllItem.first.data as LibraryCardData).downloadDate)
    }

    /**
     * Descending by the natural ordering of DownloadState with null last; as the first pass of the
     * fallback sort, it only breaks ties of downloadDate.
     */
    private class DownloadStateComparator : Comparator<Pair<PinwheelDataItem<ContentItem>, InnerPage?>> {
        override fun compare(
            viewAllItem: Pair<PinwheelDataItem<ContentItem>, InnerPage?>,
            viewAllItem1: Pair<PinwheelDataItem<ContentItem>, InnerPage?>
        ) = compareValues((viewAllItem1.first.data as LibraryCardData).downloadState, (viewAllItem.first.data as LibraryCardData).downloadState)
    }
}
