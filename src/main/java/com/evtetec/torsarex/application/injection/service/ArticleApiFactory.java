/*
 * Exposes the ArticleApi that ArticleServiceModule builds from a RetrofitClient as a Dagger
 * factory, with get() resolving the client and delegating to the static provideArticleApi each
 * time it is called.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.ArticleApi;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that provides the article API.
 */
public final class ArticleApiFactory implements Factory<ArticleApi> {
    private final ArticleServiceModule module;
    /**
     * Queried only inside get(), so constructing the factory never resolves a client.
     */
    private final Provider<RetrofitClient> clientProvider;

    public ArticleApiFactory(ArticleServiceModule module,
                             Provider<RetrofitClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public ArticleApi get() {
        // Nothing is cached; a second get() asks the provider and the module again.
        return provideArticleApi(module, clientProvider.get());
    }

    public static ArticleApiFactory create(ArticleServiceModule module,
                                           Provider<RetrofitClient> clientProvider) {
        // Same as the constructor; no dependency is resolved at this point.
        return new ArticleApiFactory(module, clientProvider);
    }

    /**
     * Callable without a factory instance; the API the module builds passes through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static ArticleApi provideArticleApi(ArticleServiceModule instance,
                                               RetrofitClient retrofitClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleApi(retrofitClient));
    }
}
