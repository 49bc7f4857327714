package com.evtetec.library.torsarex.view

import com.evtetec.library.torsarex.view.LibraryViewAction.BookmarksChanged
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.BookmarkUpdate.RemoveBookmark
import com.evtetec.model.core.BookmarkUpdate.UpdateBookmark
import app.page.Page2
import app.page.Page2.ListState

/**
 * When connected to Bookmark Updates it will return a [BookmarksChanged] action for loaded list states,
 * or null otherwise. An update resolves the page state; a removal resolves the filter page state
 * from the removed references' ids.
 */
internal class BookmarkUpdateToBookmarksChanged internal constructor(
    private val bookmarkChange: BookmarkUpdate,
    private val view: LibraryView)
    : (Map.Entry<Page2, ListState>) -> BookmarksChanged? {
    override fun invoke(stateEntry: Map.Entry<Page2, ListState>): BookmarksChanged? {
        val page = stateEntry.key
        val state = stateEntry.value

        // Entries whose state is not ListLoaded yield null, so only loaded pages are recomputed
        // and callers must skip nulls.
        return (state as? ListState.ListLoaded)?.let { listState ->
            when (bookmarkChange) {
                is UpdateBookmark -> LibraryView.resolvePageState(view, page, listState)
                is RemoveBookmark -> {
                    // Only the removed references' ids are passed; removing two bookmarks passes a
                    // list of those two ids.
                    LibraryView.resolveFilterPageState(
                        view,
                        listState,
                        page,
                        bookmarkChange.references.map { it.id })
                }
            }
        }
    }
}
