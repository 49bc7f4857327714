package com.evtetec.torsarex.application.injection.service;

import app.api.PreferencesApi;

import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A bookmark API factory.
 */
public final class BookmarkApiFactory implements d_2<PreferencesApi> {
    private final BookmarkModule module;
    private final b_2<RetrofitClient> clientProvider;

    public BookmarkApiFactory(BookmarkModule module, b_2<RetrofitClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * Named for bookmarks, but it yields the PreferencesApi that the module builds from the
     * current client.
     */
    @Override
    public PreferencesApi get() {
        return provideBookmarkApi(module, clientProvider.get());
    }

    public static BookmarkApiFactory create(BookmarkModule module, b_2<RetrofitClient> clientProvider) {
        return new BookmarkApiFactory(module, clientProvider);
    }

    /**
     * The same BookmarkModule also backs the local and remote bookmark repository factories.
     */
    public static PreferencesApi provideBookmarkApi(BookmarkModule instance,
                                                    RetrofitClient retrofitClient) {
        return f_2.e(instance.provideBookmarkApi(retrofitClient));
    }
}
