package com.evtetec.torsarex.application.injection.service;

import app.api.PreferencesApi;

import bookmark.BookmarkMapper;

import com.evtetec.bookmark.repository.RemoteBookmarkRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A factory that creates a remote bookmark repository.
 */
public final class RemoteBookmarkRepositoryFactory implements d_2<RemoteBookmarkRepository> {
    private final BookmarkModule module;
    private final b_2<PreferencesApi> apiProvider;
    /**
     * Supplies the ConfigurationSubcomponent that reaches the module as configCache.
     */
    private final b_2<ConfigurationSubcomponent> cacheProvider;
    private final b_2<BookmarkMapper> sourceProvider;

    public RemoteBookmarkRepositoryFactory(BookmarkModule module,
                                           b_2<PreferencesApi> apiProvider,
                                           b_2<ConfigurationSubcomponent> cacheProvider,
                                           b_2<BookmarkMapper> sourceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * The API, configuration and mapper are fetched on every call, in that order; nothing is
     * resolved when the factory is built.
     */
    @Override
    public RemoteBookmarkRepository get() {
        return provideRemoteBookmarkRepository(module, apiProvider.get(), cacheProvider.get(), sourceProvider.get());
    }

    public static RemoteBookmarkRepositoryFactory create(BookmarkModule module,
                                                         b_2<PreferencesApi> apiProvider,
                                                         b_2<ConfigurationSubcomponent> cacheProvider,
                                                         b_2<BookmarkMapper> sourceProvider) {
        return new RemoteBookmarkRepositoryFactory(module, apiProvider, cacheProvider,
                sourceProvider);
    }

    /**
     * Shares the BookmarkMapper type with the local repository factory. The module receives api,
     * configCache and mapper in that order, and its result passes through f_2.e.
     */
    public static RemoteBookmarkRepository provideRemoteBookmarkRepository(BookmarkModule instance,
                                                                           PreferencesApi api,
                                                                           ConfigurationSubcomponent configCache,
                                                                           BookmarkMapper source) {
        return f_2.e(instance.provideRemoteBookmarkRepository(api, configCache,
                source));
    }
}
