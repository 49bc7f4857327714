package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.model.article.persistence.ArticleDatabase;

import gs.d_2;
import gs.f_2;

import app.photo.persistence.ContentClassConverter;
import app.photo.persistence.CypherProvider;

import ws.b_2;

/**
 * A factory that provides a local database for articles.
 */
public final class ArticleDatabaseFactory implements d_2<ArticleDatabase> {
    private final ArticleServiceModule module;
    private final b_2<Application> applicationProvider;
    /**
     * cacheKeyProvider supplies the CypherProvider and encryptionProvider supplies the
     * ContentClassConverter; neither name matches its type.
     */
    private final b_2<CypherProvider> cacheKeyProvider;
    private final b_2<ContentClassConverter> encryptionProvider;

    public ArticleDatabaseFactory(ArticleServiceModule module,
                                  b_2<Application> applicationProvider,
                                  b_2<CypherProvider> cacheKeyProvider,
                                  b_2<ContentClassConverter> encryptionProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cacheKeyProvider = cacheKeyProvider;
        this.encryptionProvider = encryptionProvider;
    }

    /**
     * All three inputs are fetched on each call, left to right, so the module receives current
     * values rather than ones captured at construction.
     */
    @Override
    public ArticleDatabase get() {
        return provideArticleDatabase(module, applicationProvider.get(),
                cacheKeyProvider.get(), encryptionProvider.get());
    }

    public static ArticleDatabaseFactory create(ArticleServiceModule module,
                                                b_2<Application> applicationProvider,
                                                b_2<CypherProvider> cacheKeyProvider,
                                                b_2<ContentClassConverter> encryptionProvider) {
        return new ArticleDatabaseFactory(module, applicationProvider, cacheKeyProvider,
                encryptionProvider);
    }

    /**
     * Inputs reach the module as context, cypher provider, then converter; the database it returns
     * passes through f_2.e.
     */
    public static ArticleDatabase provideArticleDatabase(ArticleServiceModule instance,
                                                         Application context,
                                                         CypherProvider cacheKey,
                                                         ContentClassConverter encryption) {
        return f_2.e(instance.provideArticleDatabase(context, cacheKey, encryption));
    }
}
