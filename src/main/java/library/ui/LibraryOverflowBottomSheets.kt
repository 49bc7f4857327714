/*
 * Creates a LibraryOverflowBottomSheetFragment whose arguments carry all the state its onCreate
 * reads. The enum states travel as Serializable values. Nullable values such as title,
 * downloadState and shareUrl are stored as null entries.
 */
package library.ui

import androidx.core.os.bundleOf
import com.evtetec.library.enums.BookmarkLoadingState
import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState

fun newInstance(
    id: String,
    title: String?,
    isDownloadable: Boolean,
    downloadState: DownloadState?,
    bookmarkState: BookmarkState,
    bookmarkLoadingState: BookmarkLoadingState,
    shareUrl: String?
): LibraryOverflowBottomSheetFragment = LibraryOverflowBottomSheetFragment().apply {
    // Each key string must match the ones read in onCreate exactly. A mismatch leaves that field
    // at its default.
    arguments = bundleOf(
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.ID" to id,
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.TITLE" to title,
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.DOWNLOADABLE" to isDownloadable,
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.DOWNLOAD" to downloadState,
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.BOOKMARK" to bookmarkState,
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.BOOKMARK_LOADING" to bookmarkLoadingState,
        "com.evtetec.library.LibraryOverflowBottomSheetFragment.SHARE" to shareUrl
    )
}
