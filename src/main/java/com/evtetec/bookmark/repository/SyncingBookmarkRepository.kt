/*
 * Keeps a remote bookmark store and an in-memory copy in step, and publishes add and remove
 * events. Each public operation first waits on the initializer built around syncFromRemote, then
 * acts on the remote store before the local one, and only after both succeed pushes an event to
 * the relay that observeEvents exposes.
 */
package com.evtetec.bookmark.repository

import com.evtetec.core.CacheableInitializer
import com.evtetec.extension.rx.andThenAction
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.EntityRef.EntityReference
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import bookmark.BookmarkMapper

/**
 * Remote implementation of bookmark repository that performs actions on a remote endpoint and
 * keeps a local cache of the bookmark data and updates, and provides bookmark events
 * when bookmarks are added or removed.
 */
class SyncingBookmarkRepository(
    private val inMemoryBookmarkRepository: InMemoryBookmarkRepository,
    private val remoteBookmarkRepository: RemoteBookmarkRepository,
    private val mapper: BookmarkMapper
) : ObservableBookmarkRepository {

    /**
     * Wraps syncFromRemote; getBookmarks, addBookmark and removeBookmark all wait on the
     * Completable it returns before doing their own work.
     */
    private val cacheableInitializer =
        CacheableInitializer(true) { syncFromRemote() }

    /**
     * A PublishRelay keeps no history, so subscribers get only the events emitted after they
     * subscribe.
     */
    private val relay: PublishRelay<BookmarkUpdate> = PublishRelay.create()

    override fun observeEvents(): Observable<BookmarkUpdate> = relay.hide()

    override fun getBookmarks(): Single<Set<EntityReference<*>>> =
        cacheableInitializer.getInitializer()
            .andThen(
                inMemoryBookmarkRepository.getBookmarks()
            )

    /**
     * The order is remote, then local, then event. If the remote call fails, the chain errors
     * before the local map changes or any UpdateBookmark is sent.
     */
    override fun addBookmark(reference: EntityReference<*>): Completable =
        cacheableInitializer.getInitializer()
            .andThen(
                remoteBookmarkRepository.addBookmark(reference)
            )
            .andThen(
                inMemoryBookmarkRepository.addBookmark(reference)
            )
            .andThenAction {
                relay.accept(
                    BookmarkUpdate.UpdateBookmark(
                        mapOf(reference to (true))
                    )
                )
            }

    /**
     * Takes a snapshot of the bookmarks before removing, because the event needs the full
     * EntityReference and the local map no longer holds it afterwards.
     */
    override fun removeBookmark(bookmarkId: String): Completable =
        getBookmarks()
            .flatMapCompletable { references ->
                cacheableInitializer.getInitializer()
                    .andThen(
                        remoteBookmarkRepository.removeBookmark(bookmarkId)
                    )
                    .andThen(
                        inMemoryBookmarkRepository.removeBookmark(bookmarkId)
                    )
                    .andThenAction {
                        // An id missing from the snapshot sends no RemoveBookmark event, though
                        // the remote and local removals still run.
                        references.firstOrNull { bookmarkRef ->
                            bookmarkRef.id == bookmarkId
                        }?.let { bookmarkToRemove ->
                            relay.accept(
                                BookmarkUpdate.RemoveBookmark(
                                    setOf(bookmarkToRemove)
                                )
                            )
                        }
                    }
            }

    /** Sync bookmarks from the remote endpoint */
    fun syncFromRemote(): Completable =
        remoteBookmarkRepository.getBookmarks()
            .map(inMemoryBookmarkRepository::putBookmarks)
            .ignoreElement()
}
