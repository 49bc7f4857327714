/*
 * Computes the next AlmeTroViewState from the current one and a single AlmeTroAction, keeping no
 * state of its own between calls. Initialize builds a fresh state, while Refresh and LoadPage
 * rework the card list. The other branches copy the current state and change only the status,
 * scroll, bookmark or download fields through small copy helpers. Unmatched actions return the
 * current state unchanged, as does OpenArticleViewer, whose effect comes from the side-effect
 * mapper.
 */
package com.evtetec.libmagazinedetails.viewmodel.factory

import app.card3.CardSummary
import app.magazine.state.AlmeTroAction
import app.magazine.state.AlmeTroViewState
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkProcessingState
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkState
import com.evtetec.libmagazinedetails.viewmodel.model.DownloadState
import com.evtetec.libmagazinedetails.viewmodel.model.AlmeTroViewStateStatus
import com.evtetec.mvi.Reducer

/**
 * [Reducer] implementation for magazine details results.
 */
class AlmeTroReducer : Reducer<AlmeTroAction, AlmeTroViewState> {
    override fun reduce(
        currentViewState: AlmeTroViewState,
        result: AlmeTroAction
    ): AlmeTroViewState {
        // Every download-state branch goes through withDownloadState, so each of them clears
        // showDownloadDialog except Deleting, which raises it. Saving the scroll position also
        // forces status to EMPTY.
        return when (result) {
            is AlmeTroAction.Initialize -> mapInitialized(result)
            is AlmeTroAction.Pending -> currentViewState.copy(status = AlmeTroViewStateStatus.REINITIALIZE)
            is AlmeTroAction.Offline -> currentViewState.copy(status = AlmeTroViewStateStatus.ERROR)
            is AlmeTroAction.Ready -> currentViewState.copy(status = AlmeTroViewStateStatus.LOADING)
            is AlmeTroAction.OpenArticleViewer -> currentViewState
            is AlmeTroAction.LoadPage -> mapPageLoaded(result, currentViewState)
            is AlmeTroAction.SaveScrollState -> currentViewState.copy(
                status = AlmeTroViewStateStatus.EMPTY,
                scrollState = result.scrollState
            )
            is AlmeTroAction.Bookmarked -> currentViewState.withBookmarkState(
                bookmarkState = BookmarkState.BOOKMARKED,
                bookmarkProcessingState = BookmarkProcessingState.NONE
            )
            is AlmeTroAction.NotBookmarked -> currentViewState.withBookmarkState(
                bookmarkState = BookmarkState.NOT_BOOKMARKED,
                bookmarkProcessingState = BookmarkProcessingState.NONE
            )
            is AlmeTroAction.Loading -> currentViewState.withBookmarkProcessing(
                BookmarkProcessingState.PROCESSING
            )
            is AlmeTroAction.Empty -> currentViewState.withBookmarkProcessing(
                BookmarkProcessingState.NONE
            )
            is AlmeTroAction.Subscribing -> currentViewState.withDownloadState(DownloadState.DOWNLOAD_IN_PROGRESS)
            is AlmeTroAction.Unsubscribing -> currentViewState.withDownloadState(DownloadState.CAN_BE_DOWNLOADED)
            is AlmeTroAction.Downloading -> currentViewState.withDownloadState(DownloadState.DOWNLOAD_DELETING)
            is AlmeTroAction.Downloaded -> currentViewState.withDownloadState(DownloadState.DOWNLOAD_COMPLETE)
            is AlmeTroAction.NotDownloaded -> currentViewState.withDownloadState(DownloadState.ERROR)
            is AlmeTroAction.Bookmarking -> currentViewState.withDownloadState(DownloadState.CAN_BE_DOWNLOADED)
            is AlmeTroAction.Idle -> currentViewState.withDownloadState(DownloadState.ERROR)
            is AlmeTroAction.Refresh -> mapReinitialized(result = result, currentViewState = currentViewState)
            is AlmeTroAction.Deleting -> currentViewState.withDownloadState(DownloadState.CAN_BE_DOWNLOADED, showDownloadDialog = true)
            is AlmeTroAction.Unbookmarking -> currentViewState.withDownloadState(DownloadState.CAN_BE_DOWNLOADED)
            else -> currentViewState
        }
    }

    /**
     * Builds a brand-new state rather than copying the current one. Fields not passed here take
     * the constructor's defaults instead of surviving from the previous state.
     */
    private fun mapInitialized(
        result: AlmeTroAction.Initialize
    ): AlmeTroViewState {
        val status = if (result.digitalIssue) {
            AlmeTroViewStateStatus.INITIALIZE_DIGITAL
        } else {
            AlmeTroViewStateStatus.INITIALIZE_PRINT_REPLICA
        }
        // The first CardSummary item becomes the lead card, and every CardSummary item is dropped
        // from the list. With [summary, a, summary2], leadCard is summary, list is [a], and
        // summary2 appears in neither. Null initialData leaves both null.
        val leadCard = result.initialData?.firstOrNull { it.data is CardSummary }
        val list = result.initialData?.filterNot { it.data is CardSummary }
        return AlmeTroViewState(
            issueId = result.issueId,
            status = status,
            leadCard = leadCard,
            list = list,
            isDigital = result.digitalIssue,
            bookmarkState = result.bookmarkState,
            downloadState = result.downloadState

        )
    }

    private fun mapPageLoaded(
        result: AlmeTroAction.LoadPage,
        currentViewState: AlmeTroViewState
    ): AlmeTroViewState {
        val status = AlmeTroViewStateStatus.LOAD
        val data = result.data
        // With clearDataOnRefresh, the list is replaced by just the new item. Otherwise the item
        // is appended, so list [a, b] with data c gives [a, b, c], and a null list gives [c].
        val list = if (result.clearDataOnRefresh && data != null) {
            listOf(data)
        } else if (data != null) {
            // Adding to a copy leaves the previous state's list untouched.
            currentViewState.list?.toMutableList()?.apply {
                add(data)
            } ?: listOf(data)
        } else {
            // A null page empties the list whatever clearDataOnRefresh says.
            emptyList()
        }
        return currentViewState.copy(
            status = status,
            list = list
        )
    }

    /**
     * Unlike mapInitialized, this keeps the issue id, bookmark, download and scroll fields from
     * the current state. It replaces only the status and the cards, splitting newData into lead
     * card and list the same way.
     */
    private fun mapReinitialized(
        result: AlmeTroAction.Refresh,
        currentViewState: AlmeTroViewState
    ): AlmeTroViewState {
        val status = AlmeTroViewStateStatus.REINITIALIZE
        val leadCard = result.newData?.firstOrNull { it.data is CardSummary }
        val list = result.newData?.filterNot { it.data is CardSummary }

        return currentViewState.copy(
            status = status,
            leadCard = leadCard,
            list = list,
        )
    }


    private fun AlmeTroViewState.withBookmarkProcessing(
        bookmarkProcessingState: BookmarkProcessingState
    ): AlmeTroViewState {
        return copy(
            bookmarkProcessingState = bookmarkProcessingState
        )
    }

    /**
     * Sets both fields together, so a Bookmarked or NotBookmarked result also ends any PROCESSING
     * state.
     */
    private fun AlmeTroViewState.withBookmarkState(
        bookmarkState: BookmarkState,
        bookmarkProcessingState: BookmarkProcessingState
    ): AlmeTroViewState {
        return copy(
            bookmarkState = bookmarkState,
            bookmarkProcessingState = bookmarkProcessingState
        )
    }

    /**
     * showDownloadDialog defaults to false, so any call without an explicit true hides the dialog
     * again.
     */
    private fun AlmeTroViewState.withDownloadState(
        downloadState: DownloadState,
        showDownloadDialog: Boolean = false
    ): AlmeTroViewState {
        return copy(
            downloadState = downloadState,
            showDownloadDialog = showDownloadDialog
        )
    }


}
