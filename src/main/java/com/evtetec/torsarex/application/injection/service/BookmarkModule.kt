/*
 * Wires the bookmark repositories. The mapper from provideBookmarkMapper is passed to the
 * in-memory, remote and syncing repositories. The remote one also gets a PreferencesApi created
 * from the RetrofitClient and the sync settings source from ConfigurationSubcomponent.
 * SyncingBookmarkRepository combines the in-memory and remote repositories and is handed out as
 * ObservableBookmarkRepository, which provideBookmarkRepository then exposes as the plain
 * BookmarkRepository.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.bookmark.repository.InMemoryBookmarkRepository
import com.evtetec.bookmark.repository.ObservableBookmarkRepository
import com.evtetec.bookmark.repository.RemoteBookmarkRepository
import com.evtetec.bookmark.repository.SyncingBookmarkRepository
import com.evtetec.torsarex.prinotia.datamapping.PreferenceReferenceMapper
import com.evtetec.net.RetrofitClient
import app.api.PreferencesApi
import bookmark.BookmarkMapper

class BookmarkModule {

    fun provideBookmarkMapper() : BookmarkMapper {
        return PreferenceReferenceMapper()
    }

    /**
     * No object is built here: the observable repository passed in is returned unchanged, only
     * narrowed to the BookmarkRepository type.
     */
    fun provideBookmarkRepository(
        updateAwareBookmarkRepository: ObservableBookmarkRepository
    ): BookmarkRepository {
        return updateAwareBookmarkRepository
    }

    fun provideInMemoryBookmarkRepository(bookmarkMapper : BookmarkMapper) : InMemoryBookmarkRepository {
        return InMemoryBookmarkRepository(bookmarkMapper)
    }

    fun provideBookmarkApi(retrofitClient: RetrofitClient): PreferencesApi {
        return retrofitClient.create(PreferencesApi::class.java)
    }

    fun provideRemoteBookmarkRepository(
        preferenceApi: PreferencesApi,
        configurationSubcomponent: ConfigurationSubcomponent,
        bookmarkMapper : BookmarkMapper
    ): RemoteBookmarkRepository {
        // syncSettings() is read once, when the remote repository is constructed, and the result
        // is passed in as its second argument.
        return RemoteBookmarkRepository(
            preferenceApi,
            configurationSubcomponent.syncSettings(),
            bookmarkMapper
        )
    }

    fun provideSyncingBookmarkRepository(
        inMemoryBookmarkRepository: InMemoryBookmarkRepository,
        remoteBookmarkRepository: RemoteBookmarkRepository,
        bookmarkMapper: BookmarkMapper
    ): ObservableBookmarkRepository {
        return SyncingBookmarkRepository(
            inMemoryBookmarkRepository,
            remoteBookmarkRepository,
            bookmarkMapper
        )
    }
}
