package com.evtetec.torsarex.application.injection.service;

import app.api.ArticleApi;

import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A factory that provides the article API.
 */
public final class ArticleApiFactory implements d_2<ArticleApi> {
    private final ArticleServiceModule module;
    private final b_2<RetrofitClient> clientProvider;

    public ArticleApiFactory(ArticleServiceModule module,
                             b_2<RetrofitClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * The client is fetched from clientProvider on every call, not in the constructor, so building
     * the factory never resolves the client.
     */
    @Override
    public ArticleApi get() {
        return provideArticleApi(module, clientProvider.get());
    }

    public static ArticleApiFactory create(ArticleServiceModule module,
                                           b_2<RetrofitClient> clientProvider) {
        return new ArticleApiFactory(module, clientProvider);
    }

    /**
     * Callable without a factory instance; the API the module builds passes through f_2.e before
     * it is returned.
     */
    public static ArticleApi provideArticleApi(ArticleServiceModule instance,
                                               RetrofitClient retrofitClient) {
        return f_2.e(instance.provideArticleApi(retrofitClient));
    }
}
