/*
 * Immutable snapshot that the library view model exposes. It holds the overall state and
 * connectivity, list state per page with the current page, the state of the overflow, sort and
 * filter bottom sheets, and the chosen sort, filters, bookmark loading and download dialog. Page
 * lookups go through getPageDataFor, which assumes pageData already has an entry for the requested
 * page.
 */
package com.evtetec.library.torsarex.viewmodel

import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.library.enums.SortType
import com.evtetec.mvi.ViewState
import app.content5.ContentItem
import app.page.Page2 as Page
import app.page.Page2.ListState
import pinwheel.PinwheelDataItem

data class LibraryViewState(val state: LibraryState,
                            val isNetworkConnected: Boolean,
                            val pageData: Map<Page, ListState>,
                            val currentPage: Page,
                            val overflowItem: PinwheelDataItem<ContentItem>?,
                            val overflowExpandedState: LibraryBottomSheetExpandedState,
                            val sortExpandedState: LibraryBottomSheetExpandedState,
                            val filterExpandedState: LibraryBottomSheetExpandedState,
                            val bookmarkLoadingState: BookmarkLoadingState,
                            val selectedSortType: SortType,
                            val appliedFilters: List<PinwheelDataItem<ContentItem>>,
                            val downloadDialogState: LibraryDestination) : ViewState {



    /**
     * requireNotNull throws IllegalArgumentException when pageData has no entry for page, so any
     * page that can be asked for must be put into the map beforehand.
     */
    fun getPageDataFor(page: Page): ListState {
        return requireNotNull(pageData[page])
    }

    /**
     * Computed again on every access, so it throws under the same condition as getPageDataFor when
     * currentPage is missing from pageData.
     */
    val currentPageEntry: Pair<Page, ListState>
        get() = currentPage to getPageDataFor(currentPage)

}
