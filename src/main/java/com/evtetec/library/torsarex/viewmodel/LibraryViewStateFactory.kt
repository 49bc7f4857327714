package com.evtetec.library.torsarex.viewmodel

import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState
import content.ParentContent
import app.library2.LibraryCardData
import app.library2.LibraryFilterCardData
import app.librarycard.LibraryApplyFiltersCardData
import app.content5.ContentItem
import app.content5.Identifiable
import page.Page
import pinwheel.PinwheelDataItem

internal fun bookmarkItem(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return applyBookmark(listState, id)
}

internal fun withDownloadState(listState: Page.ListState.ListLoaded, id: String, downloadState: DownloadState): Page.ListState.ListLoaded {
    return applyDownloadState(listState, id, downloadState)
}

internal fun isSaved(item: PinwheelDataItem<*>) = isSavedCard(item)

internal fun findItem(map: Map<Page, Page.ListState>, id: String, downloadable: Boolean): PinwheelDataItem<ContentItem>? {
    return findItemToUpdate(map, id, downloadable)
}

internal fun removeBookmark(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return removeBookmarkUnlessDownloaded(listState, id)
}

internal fun keepBookmarked(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return filterBookmarkedById(listState, id)
}

internal fun removePlaceholders(list: List<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>>) = removeEmptyPlaceholders(list)

internal fun applyFilterCount(item: PinwheelDataItem<ContentItem>, filterOptions: List<PinwheelDataItem<ContentItem>>) = countSelectedFilters(item, filterOptions)

internal fun updatePageData(pageData: Map<Page, Page.ListState>): Map<Page, Page.ListState> {
    return updateAllPageCounts(pageData)
}

internal fun setFilterSelected(item: PinwheelDataItem<ContentItem>, contentType: Identifiable, isSelected: Boolean) = updateFilterSelection(item, contentType, isSelected)

/*** Private helper functions ***/

private fun applyBookmark(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return listState.copy(data = listState.data.map {
        when {
            // Only non-ParentContent cards with this id become BOOKMARKED; an item whose data is
            // not LibraryCardData is left unchanged.
            it.first.data.identifiable !is ParentContent && it.first.data.id == id -> it.first.copy(data = (it.first.data as? LibraryCardData)?.copy(bookmarkState = BookmarkState.BOOKMARKED) ?: it.first.data)
            else -> it.first
        } to it.second
    })
}

private fun applyDownloadState(listState: Page.ListState.ListLoaded, id: String, downloadState: DownloadState): Page.ListState.ListLoaded {
    return listState.copy(
        data = listState.data.map {
            when (it.first.data.id) {
                // Unlike bookmarking, this updates every item with the id, ParentContent included.
                id -> it.first.setCardDownloadState(downloadState)
                else -> it.first
            } to it.second
        })
}

private fun isSavedCard(item: PinwheelDataItem<*>): Boolean {
    // Any download state counts as saved, not just a completed one.
    return (item.data as? LibraryCardData)?.bookmarkState == BookmarkState.BOOKMARKED || (item.data as? LibraryCardData)?.downloadState != null
}

private fun findItemToUpdate(map: Map<Page, Page.ListState>, id: String, downloadable: Boolean = true): PinwheelDataItem<ContentItem>? {
    // Pages are searched in map order and the first loaded page holding the id wins; non-loaded
    // pages are skipped, and no match gives null.
    return map.asSequence().mapNotNull { (_, value) ->
        (value as? Page.ListState.ListLoaded)?.data?.firstOrNull { card ->
            card.first.data.id == id
        }?.first?.let { item ->
            item.takeUnless { !downloadable && (item.data is LibraryCardData) }
                ?: item.copy(data = (item.data as LibraryCardData).copy(downloadDataExists = false))
        }
    }.firstOrNull()
}

private fun removeBookmarkUnlessDownloaded(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return listState.copy(data = listState.data.mapNotNull {
        when {
            // Clears the bookmark, then drops the card unless it still has a download state.
            it.first.data.identifiable !is ParentContent && it.first.data.id == id -> it.first.withBookmarkState(
                BookmarkState.NONE
            ).takeIf { item -> (item.data as? LibraryCardData)?.downloadState != null }?.let { item -> item to it.second }
            else -> it.first to it.second
        }
    })
}


private fun filterBookmarkedById(listState: Page.ListState.ListLoaded, id: String): Page.ListState.ListLoaded {
    return listState.copy(
        data = listState.data.mapNotNull {
            when (it.first.data.id) {
                // Clears the download state, then keeps the card only if it is still bookmarked; a
                // matching item that is not LibraryCardData is always dropped.
                id -> it.first.setCardDownloadState(null).takeIf { item ->
                    (item.data as? LibraryCardData)?.bookmarkState == BookmarkState.BOOKMARKED
                }?.let { item -> item to it.second }
                else -> it.first to it.second
            }
        })
}

private fun removeEmptyPlaceholders(list: List<Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>>) =
    list.mapNotNull {
        when {
            // ParentContent is kept only when it has an inner page to open.
            it.second != null || it.first.data.identifiable !is ParentContent -> it.first to it.second
            else -> null
        }
    }

/**
 * Every filter option must be LibraryFilterCardData, or the cast throws.
 */
private fun countSelectedFilters(item: PinwheelDataItem<ContentItem>, filterOptions: List<PinwheelDataItem<ContentItem>>) = item.copy(data = (item.data as LibraryApplyFiltersCardData).copy(count = filterOptions.count { (it.data as LibraryFilterCardData).selected }))

private fun PinwheelDataItem<ContentItem>.withBookmarkState(bookmarkState: BookmarkState) = copy(data = (data as LibraryCardData).copy(bookmarkState = bookmarkState))

private fun PinwheelDataItem<ContentItem>.setCardDownloadState(downloadState: DownloadState?) =
    copy(data = (data as? LibraryCardData)?.copy(downloadState = downloadState) ?: data)

private fun updateItemCounts(item: Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?>, pageData: Map<Page, Page.ListState>): Pair<PinwheelDataItem<ContentItem>, Page.InnerPage?> {
    return (item.first.data as? LibraryCardData)?.run {
        item.first.copy(
            data = when {
                // Counts come from the inner page's loaded list; a missing or unloaded inner page
                // gives 0. For example, three cards with two bookmarked and one COMPLETE_SUCCESS
                // give bookmarkCount 2 and downloadCount 1.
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
                    // Leaf cards never show counts, so both are reset to 0.
                    copy(
                        downloadCount = 0,
                        bookmarkCount = 0
                    )
                }
            }
        ) to item.second
    } ?: (item.first to item.second)
}

private fun updateAllPageCounts(pageData: Map<Page, Page.ListState>): Map<Page, Page.ListState> {
    return pageData.entries.associateBy({ it.key }) { (_, value) ->
        if (value is Page.ListState.ListLoaded) {
            // Counts read the original pageData, not this rebuilt map.
            value.copy(data = value.data.map { data ->
                updateItemCounts(data, pageData)
            })
        } else {
            value
        }
    }
}

/**
 * Matches on exact runtime class, so every filter of that class toggles and subclasses do not
 * match.
 */
private fun updateFilterSelection(item: PinwheelDataItem<ContentItem>, contentType: Identifiable, isSelected: Boolean) = when (item.data.identifiable::class.java) {
    contentType::class.java -> item.copy(data = (item.data as LibraryFilterCardData).copy(selected = isSelected))
    else -> item
}
