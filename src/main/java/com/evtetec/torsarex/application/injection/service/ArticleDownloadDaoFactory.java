package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDownloadDatabase;
import com.evtetec.model.article.persistence.ArticleDownloadRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A factory that provides the article download DAO.
 */
public final class ArticleDownloadDaoFactory implements d_2<ArticleDownloadRepository> {
    private final ArticleServiceModule module;
    private final b_2<ArticleDownloadDatabase> databaseProvider;

    public ArticleDownloadDaoFactory(ArticleServiceModule module,
                                     b_2<ArticleDownloadDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The download database is resolved per call, so constructing the factory never calls
     * databaseProvider.
     */
    @Override
    public ArticleDownloadRepository get() {
        return provideArticleDownloadDao(module, databaseProvider.get());
    }

    public static ArticleDownloadDaoFactory create(ArticleServiceModule module,
                                                   b_2<ArticleDownloadDatabase> databaseProvider) {
        return new ArticleDownloadDaoFactory(module, databaseProvider);
    }

    /**
     * Named for a DAO, but it yields the ArticleDownloadRepository the module builds from the
     * download database; the result passes through f_2.e.
     */
    public static ArticleDownloadRepository provideArticleDownloadDao(ArticleServiceModule instance,
                                                                      ArticleDownloadDatabase database) {
        return f_2.e(instance.provideArticleDownloadDao(database));
    }
}
