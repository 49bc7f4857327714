/*
 * Holds the immutable state rendered for one issue: its status, an optional lead card and item
 * list, the saved scroll position, and bookmark and download flags.
 */
package app.magazine.state

import android.os.Parcelable
import app.content5.ContentItem
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkProcessingState
import com.evtetec.libmagazinedetails.viewmodel.model.BookmarkState
import com.evtetec.libmagazinedetails.viewmodel.model.DownloadState
import com.evtetec.libmagazinedetails.viewmodel.model.AlmeTroViewStateStatus
import com.evtetec.mvi.ViewState
import pinwheel.PinwheelDataItem

/**
 * Only issueId and status lack defaults, so a fresh state starts not bookmarked, downloadable,
 * non-digital and with no dialog shown.
 */
data class AlmeTroViewState(
    val issueId: String,
    val status: AlmeTroViewStateStatus,
    val leadCard: PinwheelDataItem<ContentItem>? = null,
    val list: List<PinwheelDataItem<ContentItem>>? = null,
    val scrollState: Parcelable? = null,
    val isDigital: Boolean = false,
    val bookmarkState: BookmarkState = BookmarkState.NOT_BOOKMARKED,
    val bookmarkProcessingState: BookmarkProcessingState = BookmarkProcessingState.NONE,
    val downloadState: DownloadState = DownloadState.CAN_BE_DOWNLOADED,
    val showDownloadDialog: Boolean = false
) : ViewState
