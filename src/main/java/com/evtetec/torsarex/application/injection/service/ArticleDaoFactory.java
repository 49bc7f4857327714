package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDao;
import com.evtetec.model.article.persistence.ArticleDatabase;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A factory that provides the article DAO.
 */
public final class ArticleDaoFactory implements d_2<ArticleDao> {
    private final ArticleServiceModule module;
    private final b_2<ArticleDatabase> databaseProvider;

    public ArticleDaoFactory(ArticleServiceModule module, b_2<ArticleDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The database is resolved at each call, so constructing the factory never calls
     * databaseProvider.
     */
    @Override
    public ArticleDao get() {
        return provideArticleDao(module, databaseProvider.get());
    }

    public static ArticleDaoFactory create(ArticleServiceModule module, b_2<ArticleDatabase> databaseProvider) {
        return new ArticleDaoFactory(module, databaseProvider);
    }

    /**
     * Callable without a factory instance; the DAO the module derives from the database passes
     * through f_2.e.
     */
    public static ArticleDao provideArticleDao(ArticleServiceModule instance, ArticleDatabase database) {
        return f_2.e(instance.provideArticleDao(database));
    }
}
