/*
 * Maps an overflow menu choice, paired with the card it was made on, to the matching library view
 * action. The download, stop, remove-download and both bookmark choices carry the card's id and
 * content type. Share instead carries the card's share URL and headline.
 */
package com.evtetec.library.torsarex.view

import app.library2.LibraryCardData
import com.evtetec.library.torsarex.enums.OverflowItemClick
import com.evtetec.library.torsarex.enums.OverflowItemClick.ADD_BOOKMARK
import com.evtetec.library.torsarex.enums.OverflowItemClick.ADD_DOWNLOAD
import com.evtetec.library.torsarex.enums.OverflowItemClick.REMOVE_BOOKMARK
import com.evtetec.library.torsarex.enums.OverflowItemClick.REMOVE_DOWNLOAD
import com.evtetec.library.torsarex.enums.OverflowItemClick.SHARE
import com.evtetec.library.torsarex.enums.OverflowItemClick.STOP_DOWNLOAD
import com.evtetec.library.torsarex.view.LibraryViewAction.AddBookmark
import com.evtetec.library.torsarex.view.LibraryViewAction.Download
import com.evtetec.library.torsarex.view.LibraryViewAction.RemoveBookmark
import com.evtetec.library.torsarex.view.LibraryViewAction.RemoveDownload
import com.evtetec.library.torsarex.view.LibraryViewAction.Share
import com.evtetec.library.torsarex.view.LibraryViewAction.StopDownload

/**
 * When connected to the [OverflowItemClick] events, this returns
 * the associated [LibraryViewAction].
 */
internal object ToLibraryViewAction : (Pair<OverflowItemClick, LibraryCardData>) -> LibraryViewAction {
    /**
     * The card must already be typed as LibraryCardData, which is the pair shape
     * ToLibraryCardClickPair produces.
     */
    override fun invoke(clickPair: Pair<OverflowItemClick, LibraryCardData>): LibraryViewAction {
        val overflowItemClick = clickPair.first
        val libraryCardData = clickPair.second

        // There is no else branch, so if a constant is added to OverflowItemClick this expression
        // stops compiling until it gets a branch.
        return when (overflowItemClick) {
            // The false flag here differs from the download dialog's positive path, which builds
            // Download with true.
            ADD_DOWNLOAD -> Download(libraryCardData.id, libraryCardData.contentType, false)
            STOP_DOWNLOAD -> StopDownload(libraryCardData.id, libraryCardData.contentType)
            REMOVE_DOWNLOAD -> RemoveDownload(libraryCardData.id, libraryCardData.contentType)
            ADD_BOOKMARK -> AddBookmark(libraryCardData.id, libraryCardData.contentType)
            REMOVE_BOOKMARK -> RemoveBookmark(libraryCardData.id, libraryCardData.contentType)
            SHARE -> Share(libraryCardData.shareUrl, libraryCardData.headline)
        }
    }
}
