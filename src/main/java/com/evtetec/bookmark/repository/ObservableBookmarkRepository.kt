package com.evtetec.bookmark.repository

import com.evtetec.model.core.BookmarkUpdate
import io.reactivex.Observable

/**
 * Bookmark repository which can be observed to receive
 * any updated bookmark information
 */
interface ObservableBookmarkRepository : BookmarkRepository {
    /** Listener for updated bookmark information */
    fun observeEvents(): Observable<BookmarkUpdate>
}
