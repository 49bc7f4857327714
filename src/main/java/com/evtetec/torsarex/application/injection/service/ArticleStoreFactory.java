package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDownloadDatabase;
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Supplies the article DAO from an ArticleDownloadDatabase, the type ArticleDatabaseFactory2
 * yields.
 */
public final class ArticleStoreFactory implements d_2<ArticleDownloadEntityReferenceDao> {
    private final ArticleServiceModule module;

    private final b_2<ArticleDownloadDatabase> databaseProvider;

    public ArticleStoreFactory(ArticleServiceModule module,
                               b_2<ArticleDownloadDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ArticleStoreFactory create(ArticleServiceModule module, b_2<ArticleDownloadDatabase> databaseProvider) {
        return new ArticleStoreFactory(module, databaseProvider);
    }

    public static ArticleDownloadEntityReferenceDao provideArticleStore(ArticleServiceModule instance, ArticleDownloadDatabase database) {
        return f_2.e(instance.provideArticleDownloadEntityReferenceDao(database));
    }

    @Override
    public ArticleDownloadEntityReferenceDao get() {
        // Resolves the database on every call, then asks the module for its DAO. The DAO is tied
        // to whichever database the provider returns.
        return provideArticleStore(module, databaseProvider.get());
    }
}
