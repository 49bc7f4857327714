/*
 * Supplies the PreferencesApi that BookmarkModule.provideBookmarkApi builds from a RetrofitClient,
 * resolving the client on each get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.PreferencesApi;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A bookmark API factory.
 */
public final class BookmarkApiFactory implements Factory<PreferencesApi> {
    private final BookmarkModule module;
    private final Provider<RetrofitClient> clientProvider;

    public BookmarkApiFactory(BookmarkModule module, Provider<RetrofitClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public PreferencesApi get() {
        // The client is requested from its provider on every call, so the module also runs once
        // per call.
        return provideBookmarkApi(module, clientProvider.get());
    }

    public static BookmarkApiFactory create(BookmarkModule module, Provider<RetrofitClient> clientProvider) {
        return new BookmarkApiFactory(module, clientProvider);
    }

    /**
     * Static form of get() that takes a ready client; a null PreferencesApi from the module raises
     * NullPointerException via checkNotNullFromProvides.
     */
    public static PreferencesApi provideBookmarkApi(BookmarkModule instance,
                                                    RetrofitClient retrofitClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideBookmarkApi(retrofitClient));
    }
}
