package com.evtetec.bookmark.repository

import com.evtetec.model.core.EntityRef.EntityReference
import io.reactivex.Completable
import io.reactivex.Single
import bookmark.BookmarkMapper

/**
 * Local implementation of bookmark repository that keeps in memory the set of
 * bookmarks and does not provide bookmark events for updates.
 */
class InMemoryBookmarkRepository(
    private val mapper: BookmarkMapper
) : BookmarkRepository {

    /**
     * Keyed by reference id, so adding a reference whose id already exists replaces the earlier
     * entry.
     */
    private val bookmarksById = mutableMapOf<String, EntityReference<*>>()

    override fun getBookmarks(): Single<Set<EntityReference<*>>> = Single.fromCallable {
        bookmarksById.values.toSet()
    }

    override fun addBookmark(reference: EntityReference<*>): Completable = Completable.fromAction {
        bookmarksById[reference.id] = reference
    }

    override fun removeBookmark(bookmarkId: String): Completable = Completable.fromAction {
        bookmarksById.remove(bookmarkId)
    }

    /**
     * Merges into the existing map without clearing it. When ids repeat, the last reference in the
     * iterable wins.
     */
    fun putBookmarks(references: Iterable<EntityReference<*>>) {
        references.associateBy { it.id }
            .let { bookmarksById.putAll(it) }
    }
}
