/*
 * Helper functions for the library view model. They turn download states into actions, pick
 * between two items by save date, build the filter item list, merge a bookmark with its download
 * and derive an inner page key from a parent card. mergeBookmarkWithDownload relies on
 * newerLibrary for the save date it keeps.
 */
package com.evtetec.library.torsarex.viewmodel.utilities

import com.evtetec.extensions.parseDate
import com.evtetec.library.torsarex.viewmodel.LibraryAction
import com.evtetec.model.core.DownloadState
import app.content5.ContentItem
import app.content5.Identifiable
import download.DownloadItem
import download.DownloadedItem
import app.library2.LibraryCardData
import app.page.Page2 as Page
import app.page.Page2.InnerPage
import app.page.Page2.MainPage
import pinwheel.PinwheelDataItem
import app.collection.items.SelectableItemFactory
import app.sorting.FilteredItemSource

/**
 * Every state except COMPLETE_ERROR yields a Download action with the id, content type and state.
 * COMPLETE_ERROR yields DownloadError with only the id.
 */
fun createDownloadStateItem(id: String, contentType: Identifiable, downloadState: DownloadState): LibraryAction = when (downloadState) {
    DownloadState.QUEUED,
    DownloadState.INCOMPLETE_EXECUTING,
    DownloadState.INCOMPLETE_PAUSED,
    DownloadState.COMPLETE_SUCCESS -> LibraryAction.Download(
        id,
        contentType,
        downloadState
    )
    DownloadState.COMPLETE_ERROR -> LibraryAction.DownloadError(id)
}

// Picks the item whose parsed save date comes first; an item without a date loses, equal dates give null.
fun newerLibrary(library1: DownloadItem, library2: DownloadItem): DownloadItem? {
    val parsedDate1 = library1.saveDate?.parseDate()
    val parsedDate2 = library2.saveDate?.parseDate()
    return when {
        // When both dates are null this first branch wins, so library2 is returned.
        parsedDate1 == null -> library2
        parsedDate2 == null -> library1
        parsedDate1.before(parsedDate2) -> library1
        parsedDate2.before(parsedDate1) -> library2
        else -> null
    }
}

fun createFilterDataItems(dataItems: List<PinwheelDataItem<ContentItem>>,
                          isNetworkConnected: Boolean,
                          filterTransformer: SelectableItemFactory,
                          applyFiltersTransformer: FilteredItemSource
): List<PinwheelDataItem<ContentItem>> {
    // The extra unselected item from createSelectableItems comes first only when online and at
    // least one card's download finished successfully.
    val downloadsAllItem =
        if (isNetworkConnected && dataItems.any { (it.data as? LibraryCardData)?.downloadState == DownloadState.COMPLETE_SUCCESS })
            sequenceOf(filterTransformer.createSelectableItems(selected = false))
        else emptySequence()
    // Items without an identifiable are dropped and the rest are kept by the class of the
    // identifiable, first one wins. For example, cards of types A, A and B give two items, and the
    // filterItems(0) results are appended after them.
    return (downloadsAllItem + dataItems)
        .mapNotNull { it.data.identifiable }
        .map { contentType ->
            filterTransformer.createSelectableItemsForType(contentType, selected = false)
        }
        .distinctBy { item -> item.data.identifiable?.javaClass }
        .plus(applyFiltersTransformer.filterItems(0))
        .toList()
}

fun mergeBookmarkWithDownload(bookmark: DownloadItem, download: DownloadItem, downloadState: DownloadState): DownloadItem {
    // A bookmark that is not a DownloadedItem is returned unchanged, and download and
    // downloadState are ignored.
    return if (bookmark is DownloadedItem) {
        val newerLibrary = newerLibrary(bookmark, download)
        // This is null when both parsed dates are equal, because newerLibrary returns null in that
        // case.
        val saveDate = newerLibrary?.saveDate
        // The bookmark's own share URL wins, and the download's URL is used only when the bookmark
        // has none.
        val shareUrl = bookmark.shareUrl
            ?: (download as? DownloadedItem)?.shareUrl
        bookmark.copy(
            saveDate = saveDate,
            shareUrl = shareUrl,
            downloadState = downloadState
        )
    } else {
        bookmark
    }
}

fun createChildKey(parentItem: PinwheelDataItem<ContentItem>, parentPage: Page): InnerPage {
    // A missing id or card name becomes an empty string. parentPage must be a MainPage, or the
    // cast throws ClassCastException.
    val contentId = parentItem.data.id.orEmpty()
    val name = (parentItem.data as? LibraryCardData)?.name ?: ""
    return InnerPage(parentPage as MainPage, name, contentId)
}
