/*
 * Supplies the RemoteBookmarkRepository that BookmarkModule builds from a PreferencesApi, a
 * ConfigurationSubcomponent and a BookmarkMapper, each resolved from its own provider only when
 * get() runs.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.PreferencesApi;

import bookmark.BookmarkMapper;

import com.evtetec.bookmark.repository.RemoteBookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that creates a remote bookmark repository.
 */
public final class RemoteBookmarkRepositoryFactory implements Factory<RemoteBookmarkRepository> {
    private final BookmarkModule module;
    /**
     * A PreferencesApi of the same type BookmarkApiFactory supplies; it is passed first.
     */
    private final Provider<PreferencesApi> apiProvider;
    /**
     * Supplies the ConfigurationSubcomponent that is passed on as configCache, the second module
     * argument.
     */
    private final Provider<ConfigurationSubcomponent> cacheProvider;
    /**
     * The BookmarkMapper, passed last.
     */
    private final Provider<BookmarkMapper> sourceProvider;

    public RemoteBookmarkRepositoryFactory(BookmarkModule module,
                                           Provider<PreferencesApi> apiProvider,
                                           Provider<ConfigurationSubcomponent> cacheProvider,
                                           Provider<BookmarkMapper> sourceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public RemoteBookmarkRepository get() {
        // Providers resolve left to right (api, subcomponent, mapper), so an exception from any of
        // them stops the build before the module runs, and all three are asked again on every call
        // because this factory keeps nothing.
        return provideRemoteBookmarkRepository(module, apiProvider.get(), cacheProvider.get(), sourceProvider.get());
    }

    public static RemoteBookmarkRepositoryFactory create(BookmarkModule module,
                                                         Provider<PreferencesApi> apiProvider,
                                                         Provider<ConfigurationSubcomponent> cacheProvider,
                                                         Provider<BookmarkMapper> sourceProvider) {
        // Stores the four arguments; nothing is resolved here.
        return new RemoteBookmarkRepositoryFactory(module, apiProvider, cacheProvider,
                sourceProvider);
    }

    /**
     * Shares the BookmarkMapper type with the local repository factory. The module receives api,
     * configCache and mapper in that order, and its result passes through Preconditions.checkNotNullFromProvides.
     */
    public static RemoteBookmarkRepository provideRemoteBookmarkRepository(BookmarkModule instance,
                                                                           PreferencesApi api,
                                                                           ConfigurationSubcomponent configCache,
                                                                           BookmarkMapper source) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteBookmarkRepository(api, configCache,
                source));
    }
}
