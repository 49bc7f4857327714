/*
 * Contract for turning a downloaded item, its bookmark state, an optional download state and an
 * optional last-read time into a display item, or null.
 */
package app.collection.items

import app.content5.ContentItem
import com.evtetec.library.enums.BookmarkState
import com.evtetec.model.core.DownloadState
import download.DownloadItem
import pinwheel.PinwheelDataItem

interface BookmarkedItemFactory {
    fun createBookmarkedItem(
        content: DownloadItem,
        bookmarkState: BookmarkState,
        downloadState: DownloadState?,
        lastReadTime: Long?
    ): PinwheelDataItem<ContentItem>?
}
