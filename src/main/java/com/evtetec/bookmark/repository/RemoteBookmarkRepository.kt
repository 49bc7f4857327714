/*
 * Bookmarks are stored as remote preferences and mirrored into an in-memory map keyed by reference
 * id. Each call first resolves an endpoint URL from the product source, then calls the preferences
 * API, translating with the mapper in one direction or the other. The map fills only from
 * successful loads and adds, so a removal reaches the server only for an entry already cached.
 */
package com.evtetec.bookmark.repository

import app.api.PreferencesApi
import com.evtetec.model.core.EntityRef
import app.endpoint.ProductSource
import io.reactivex.Completable
import io.reactivex.Single
import bookmark.BookmarkMapper

class RemoteBookmarkRepository(
    private val preferenceApi: PreferencesApi,
    private val endpointConfigurationRepository: ProductSource,
    private val mapper: BookmarkMapper,
) : BookmarkRepository {
    // Bookmark references known to this repository, keyed by their id.
    private val bookmarks: MutableMap<String, EntityRef.EntityReference<*>> = mutableMapOf()

    override fun removeBookmark(bookmarkId: String): Completable = endpointConfigurationRepository.fetchProductById(bookmarkId)
        .flatMapCompletable { endpointUrl ->
            bookmarks[bookmarkId]?.let {
                // An id absent from the map skips the API call and completes, after which
                // doOnComplete removes nothing.
                preferenceApi.deletePreference(url = endpointUrl, contentType = mapper.getTranslator().inverse()(it).type)
            } ?: Completable.complete()
        }
        .doOnComplete { bookmarks.remove(bookmarkId) }

    override fun addBookmark(reference: EntityRef.EntityReference<*>): Completable = endpointConfigurationRepository.fetchProductList()
        .flatMapCompletable { id ->
            preferenceApi.savePreferences(url = id, preferences = listOf(mapper.getTranslator().inverse()(reference)))
        }
        .doOnComplete {
            bookmarks[reference.id] = reference
        }

    override fun getBookmarks(): Single<Set<EntityRef.EntityReference<*>>> {
        return endpointConfigurationRepository.fetchProductCatalog()
            .flatMap { endpointUrl ->
                preferenceApi.getPreferences(url = endpointUrl)
            }.map {
                // A null preference list yields an empty set rather than an error.
                it.preference?.map {
                    mapper.getTranslator().forward()(it)
                }?.toSet() ?: setOf()
            }
            .doOnSuccess {
                // Merges into the map without clearing it, so ids missing from the remote set stay
                // cached.
                bookmarks.putAll(it.associateBy { it.id })
            }
    }
}
