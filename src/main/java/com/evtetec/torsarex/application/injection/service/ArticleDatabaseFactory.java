/*
 * Builds the ArticleDatabase through ArticleServiceModule from three inputs: an Application, a
 * CypherProvider and a ContentClassConverter, each fetched from its own provider. get() resolves
 * all three and passes them to the static provideArticleDatabase, which callers can also use
 * directly with values they already hold. No instance is kept here, so every get() runs the module
 * again.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.model.article.persistence.ArticleDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.photo.persistence.ContentClassConverter;
import app.photo.persistence.CypherProvider;

import javax.inject.Provider;

/**
 * A factory that provides a local database for articles.
 */
public final class ArticleDatabaseFactory implements Factory<ArticleDatabase> {
    private final ArticleServiceModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the CypherProvider that reaches the module as its second argument.
     */
    private final Provider<CypherProvider> cacheKeyProvider;
    /**
     * Supplies the ContentClassConverter, the module's third argument.
     */
    private final Provider<ContentClassConverter> encryptionProvider;

    public ArticleDatabaseFactory(ArticleServiceModule module,
                                  Provider<Application> applicationProvider,
                                  Provider<CypherProvider> cacheKeyProvider,
                                  Provider<ContentClassConverter> encryptionProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cacheKeyProvider = cacheKeyProvider;
        this.encryptionProvider = encryptionProvider;
    }

    @Override
    public ArticleDatabase get() {
        // Java evaluates these arguments left to right, so the application is resolved first and
        // the converter last; an exception from any provider stops the build before the module
        // runs.
        return provideArticleDatabase(module, applicationProvider.get(),
                cacheKeyProvider.get(), encryptionProvider.get());
    }

    public static ArticleDatabaseFactory create(ArticleServiceModule module,
                                                Provider<Application> applicationProvider,
                                                Provider<CypherProvider> cacheKeyProvider,
                                                Provider<ContentClassConverter> encryptionProvider) {
        // Stores the four arguments unchanged; no provider is queried here.
        return new ArticleDatabaseFactory(module, applicationProvider, cacheKeyProvider,
                encryptionProvider);
    }

    /**
     * Inputs reach the module as context, cypher provider, then converter; the database it returns
     * passes through Preconditions.checkNotNullFromProvides.
     */
    public static ArticleDatabase provideArticleDatabase(ArticleServiceModule instance,
                                                         Application context,
                                                         CypherProvider cacheKey,
                                                         ContentClassConverter encryption) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDatabase(context, cacheKey, encryption));
    }
}
