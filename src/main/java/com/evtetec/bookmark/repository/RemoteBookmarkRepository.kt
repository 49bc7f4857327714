package com.evtetec.bookmark.repository

import app.api.PreferencesApi
import com.evtetec.model.core.EntityRef
import app.endpoint.ProductSource
import io.reactivex.Completable
import io.reactivex.Single
import mapper.BookmarkMapper

class RemoteBookmarkRepository(
    private val preferenceApi: PreferencesApi,
    private val endpointConfigurationRepository: ProductSource,
    private val mapper: BookmarkMapper,
) : BookmarkRepository {
    // Bookmark references known to this repository, keyed by their id.
    private val bookmarks: MutableMap<String, EntityRef.EntityReference<*>> = mutableMapOf()

    /**
     * Only ids already cached send a remote delete; unknown ids complete without one and are still
     * removed locally.
     */
    override fun removeBookmark(bookmarkId: String): Completable = endpointConfigurationRepository.fetchProductById(bookmarkId)
        .flatMapCompletable { endpointUrl ->
            bookmarks[bookmarkId]?.let {
                preferenceApi.deletePreference(endpointUrl = endpointUrl, preference = mapper.converter.toPreference(it).key)
            } ?: Completable.complete()
        }
        .doOnComplete { bookmarks.remove(bookmarkId) }

    /**
     * Cached only after the save completes, so a failed save leaves the map unchanged.
     */
    override fun addBookmark(reference: EntityRef.EntityReference<*>): Completable = endpointConfigurationRepository.fetchProductList()
        .flatMapCompletable { id ->
            preferenceApi.savePreferences(endpointUrl = id, preferences = listOf(mapper.converter.toPreference(reference)))
        }
        .doOnComplete {
            bookmarks[reference.id] = reference
        }

    override fun getAllBookmarks(): Single<Set<EntityRef.EntityReference<*>>> {
        return endpointConfigurationRepository.fetchProductCatalog()
            .flatMap { endpointUrl ->
                preferenceApi.getPreferences(endpointUrl = endpointUrl)
            }.map {
                // A null preference list yields an empty set.
                it.preference?.map {
                    mapper.converter.toReference(it)
                }?.toSet() ?: setOf()
            }
            .doOnSuccess {
                // Merges only: cached entries absent from the response stay, and duplicate ids
                // keep the last.
                bookmarks.putAll(it.associateBy { it.id })
            }
    }
}
