/*
 * Exposes the ArticleDownloadRepository that ArticleServiceModule.provideArticleDownloadDao builds
 * from an ArticleDownloadDatabase, as a Dagger factory whose get() resolves the database and
 * delegates to the static provideArticleDownloadDao.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDownloadDatabase;
import com.evtetec.model.article.persistence.ArticleDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that provides the article download DAO.
 */
public final class ArticleDownloadDaoFactory implements Factory<ArticleDownloadRepository> {
    private final ArticleServiceModule module;
    /**
     * Read only inside get(), so constructing this factory does not resolve the download database.
     */
    private final Provider<ArticleDownloadDatabase> databaseProvider;

    public ArticleDownloadDaoFactory(ArticleServiceModule module,
                                     Provider<ArticleDownloadDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ArticleDownloadRepository get() {
        // No result is cached; the database provider and the module run again on every call.
        return provideArticleDownloadDao(module, databaseProvider.get());
    }

    public static ArticleDownloadDaoFactory create(ArticleServiceModule module,
                                                   Provider<ArticleDownloadDatabase> databaseProvider) {
        // Equivalent to the constructor; it resolves nothing.
        return new ArticleDownloadDaoFactory(module, databaseProvider);
    }

    /**
     * Named for a DAO, but it yields the ArticleDownloadRepository the module builds from the
     * download database; the result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ArticleDownloadRepository provideArticleDownloadDao(ArticleServiceModule instance,
                                                                      ArticleDownloadDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDownloadDao(database));
    }
}
