/*
 * Treats server-side library bookmarks as downloads. Enqueuing posts the id and type to the
 * bookmarks URL, cancelling sends a delete to a per-id bookmark URL, and observeProgress fetches
 * the library and maps it to DownloadItems. After each successful post or delete, an update is
 * pushed onto a private relay that is exposed as downloads, so that stream only carries changes
 * made through this instance. Each request first resolves its endpoint from the configuration
 * repository inside the returned Rx chain.
 */
package com.evtetec.torsarex.repository

import app.api.LibraryApi
import app.issue.Issue2
import app.media.Video2
import article.model.Article2
import com.evtetec.extension.rx.andThenAction
import com.evtetec.model.core.BookmarkUpdate
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository
import com.jakewharton.rxrelay2.PublishRelay
import download.DownloadItem
import download.DownloadRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import library.LibraryDataMapper

class TorsaRexLibraryRepository(
    private val libraryApi: LibraryApi,
    private val mapper: LibraryDataMapper,
    private val endpointConfigurationRepository: EndpointConfigurationRepository
) : DownloadRepository {

    /**
     * A PublishRelay replays nothing, so a subscriber to downloads sees only updates made after it
     * subscribes; a relay never errors or completes, so a failed request does not end the stream.
     */
    private val bookmarkRelay = PublishRelay.create<BookmarkUpdate>()

    /**
     * returns a ref to the interface for the class that represents "type" if the content type is known
     */
    private fun classForType(type: String): Class<out Identifiable> {
        return when (type) {
            "article" -> Article2::class.java
            "gallery" -> ImageGallery::class.java
            "issue" -> Issue2::class.java
            // print content also maps to an issue
            "print" -> Issue2::class.java
            "photo" -> Photo2::class.java
            "video" -> Video2::class.java
            else -> {
                // This is thrown when enqueueDownload or cancelDownload is called, not when the
                // returned Completable is subscribed, so callers get an exception instead of an
                // error signal.
                throw IllegalArgumentException("Unsupported type $type")
            }
        }
    }

    /**
     * hide() stops callers from casting the stream back to the relay and pushing their own
     * updates.
     */
    override val downloads: Observable<BookmarkUpdate>
        get() = bookmarkRelay.hide()

    override fun enqueueDownload(id: String, type: String): Completable {
        // The type is resolved before the chain is built, so an unsupported type never reaches the
        // POST.
        val typeClass = classForType(type)
        return endpointConfigurationRepository.bookmarksUrl()
            .flatMapCompletable { libraryApi.post(it, mapOf("id" to id, "type" to type)) }
            .andThenAction {
                // This runs only after the POST completes without error and marks the reference as
                // bookmarked (true); a failed POST emits no update.
                bookmarkRelay.accept(BookmarkUpdate.UpdateBookmark(mapOf(EntityRef.EntityReference(typeClass, id) to true)))
            }
    }

    override fun cancelDownload(id: String, type: String): Completable {
        // As in enqueueDownload, an unknown type throws immediately and no DELETE is sent.
        val typeClass = classForType(type)

        return endpointConfigurationRepository.bookmarkUrl(id)
            .flatMapCompletable(libraryApi::delete)
            .andThenAction {
                // This is only emitted after a successful DELETE; a removal carries a set of
                // references rather than a map of flags.
                bookmarkRelay.accept(BookmarkUpdate.RemoveBookmark(setOf(EntityRef.EntityReference(typeClass, id))))
            }
    }

    override fun observeProgress(): Single<List<DownloadItem>> {
        // Returns a one-time snapshot of the server library mapped to download items; it neither
        // reads from nor writes to the relay.
        return endpointConfigurationRepository.libraryUrl()
            .flatMap(libraryApi::getLibrary)
            .map(mapper::mapLibrary)
    }
}
