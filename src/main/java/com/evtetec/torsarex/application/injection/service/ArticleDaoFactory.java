/*
 * Exposes the ArticleDao that ArticleServiceModule derives from an ArticleDatabase, resolving the
 * database through its provider and delegating to the static provideArticleDao on every get()
 * call.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDao;
import com.evtetec.model.article.persistence.ArticleDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that provides the article DAO.
 */
public final class ArticleDaoFactory implements Factory<ArticleDao> {
    private final ArticleServiceModule module;
    private final Provider<ArticleDatabase> databaseProvider;

    public ArticleDaoFactory(ArticleServiceModule module, Provider<ArticleDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ArticleDao get() {
        // The database provider is asked again on each call, and this class keeps no DAO between
        // calls; a null DAO from the module raises NullPointerException from
        // checkNotNullFromProvides.
        return provideArticleDao(module, databaseProvider.get());
    }

    public static ArticleDaoFactory create(ArticleServiceModule module, Provider<ArticleDatabase> databaseProvider) {
        // Only wraps the arguments; nothing is resolved until get().
        return new ArticleDaoFactory(module, databaseProvider);
    }

    /**
     * Callable without a factory instance; the DAO the module derives from the database passes
     * through Preconditions.checkNotNullFromProvides.
     */
    public static ArticleDao provideArticleDao(ArticleServiceModule instance, ArticleDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(database));
    }
}
