package com.evtetec.bookmark.repository

import com.evtetec.model.core.EntityRef.EntityReference
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Bookmark repository
 */
interface BookmarkRepository {
    /** Fetches bookmarks */
    fun getBookmarks(): Single<Set<EntityReference<*>>>

    /** Adds a bookmark */
    fun addBookmark(reference: EntityReference<*>): Completable

    /** Removes a bookmark */
    fun removeBookmark(bookmarkId: String): Completable
}
