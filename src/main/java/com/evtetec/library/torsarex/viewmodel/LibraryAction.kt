/*
 * Defines every action the library screen's MVI flow can carry as one sealed type. Payload-free
 * steps are singleton objects, and steps needing input are data classes with value equality. Those
 * inputs include page and list-state pairs, network flags, content ids with their Identifiable
 * type, and commerce containers. No logic lives here.
 */
package com.evtetec.library.torsarex.viewmodel

import app.content5.ContentItem
import app.content5.Identifiable
import app.page.Page2 as Page
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.LibraryBottomSheetExpandedState
import com.evtetec.library.enums.SortType
import com.evtetec.model.core.DownloadState
import com.evtetec.mvi.MviResult
import pinwheel.PinwheelDataItem
import container.CommerceContainer

/**
 * Being sealed, a `when` over LibraryAction can be exhaustive without an else branch. Implementing
 * MviResult lets these values go wherever MviResult is expected.
 */
sealed class LibraryAction : MviResult {
    object Retry : LibraryAction()
    object Reset : LibraryAction()
    object Dismiss : LibraryAction()
    object Back : LibraryAction()
    object Hide : LibraryAction()
    /**
     * Carries the full starting state: the network flag, a page paired with its list state, an
     * optional overflow item, one expanded state for each of three bottom sheets, and an optional
     * commerce container.
     */
    data class Initialize(
        val isNetworkConnected: Boolean,
        val data: Pair<Page, Page.ListState>,
        val overflowItem: PinwheelDataItem<ContentItem>?,
        val overflowExpandedState: LibraryBottomSheetExpandedState,
        val sortExpandedState: LibraryBottomSheetExpandedState,
        val filterExpandedState: LibraryBottomSheetExpandedState,
        val commerceContainer: CommerceContainer?
    ) : LibraryAction()

    data class Refresh(
        val data: Pair<Page, Page.ListState>,
        val isNetworkConnected: Boolean
    ) : LibraryAction()

    data class UpdatePage(
        val currentPage: Pair<Page, Page.ListState>,
        val sortOption: SortType
    ) : LibraryAction()

    data class ShowSortMenu(val isNetworkConnected: Boolean) : LibraryAction()
    /**
     * downloadable defaults to true, so ShowOverflowMenu("x") equals ShowOverflowMenu("x", true).
     */
    data class ShowOverflowMenu(val id: String, val downloadable: Boolean = true) : LibraryAction()
    data class AddFilter(val filter: PinwheelDataItem<ContentItem>) : LibraryAction()
    data class RemoveFilter(val filter: PinwheelDataItem<ContentItem>) : LibraryAction()
    object Clear : LibraryAction()

    object Start : LibraryAction()
    object Stop : LibraryAction()
    object Cancel : LibraryAction()
    object Load : LibraryAction()
    data class LaunchLibraryItem(val card: ContentItem) : LibraryAction()

    data class Share(val url: String?, val title: String) : LibraryAction()

    /**
     * Unlike the Pair-based actions, this holds one page plus a map of list states keyed by page.
     */
    data class LoadLibraryItems(
        val page: Page,
        val data: Map<Page, Page.ListState>,
        val isNetworkConnected: Boolean,
        val container: CommerceContainer?
    ) : LibraryAction()

    object Close : LibraryAction()

    /**
     * Download actions key on a String id plus its Identifiable type. The error variants below
     * keep only the id.
     */
    data class DownloadDialogShow(val id: String, val contentType: Identifiable) : LibraryAction()
    data class RemoveDownload(val id: String, val contentType: Identifiable) : LibraryAction()
    data class RemoveDownloadError(val id: String) : LibraryAction()
    data class Download(
        val id: String,
        val contentType: Identifiable,
        val state: DownloadState
    ) : LibraryAction()

    data class DownloadError(val id: String) : LibraryAction()
    data class DownloadStopped(val id: String, val contentType: Identifiable) : LibraryAction()
    data class DownloadStopError(val id: String) : LibraryAction()

    data class BookmarkLoading(val loadingState: BookmarkLoadingState) : LibraryAction()

    data class RemoveBookmark(val id: String, val contentType: Identifiable) : LibraryAction()
    data class RemoveBookmarkError(val id: String) : LibraryAction()
    data class AddBookmark(val id: String, val contentType: Identifiable) : LibraryAction()
    data class AddBookmarkError(val id: String) : LibraryAction()
    /**
     * Here the container is non-null, unlike the nullable one in Initialize.
     */
    data class ErrorNonSub(val commerceContainer: CommerceContainer) : LibraryAction()
}
