/*
 * Turns an ArticleDownloadDatabase into its ArticleDownloadEntityReferenceDao through
 * ArticleServiceModule.provideArticleDownloadEntityReferenceDao. get() resolves the database
 * provider and routes it through the static provideArticleStore, which null-checks the module's
 * result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDownloadDatabase;
import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleStoreFactory implements Factory<ArticleDownloadEntityReferenceDao> {
    private final ArticleServiceModule module;

    /**
     * The database is fetched from this provider on each get(), so the DAO is built against
     * whatever instance the provider returns at that moment.
     */
    private final Provider<ArticleDownloadDatabase> databaseProvider;

    public ArticleStoreFactory(ArticleServiceModule module,
                               Provider<ArticleDownloadDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ArticleStoreFactory create(ArticleServiceModule module, Provider<ArticleDownloadDatabase> databaseProvider) {
        return new ArticleStoreFactory(module, databaseProvider);
    }

    /**
     * A caller that already holds a database can use this directly and skip the provider.
     */
    public static ArticleDownloadEntityReferenceDao provideArticleStore(ArticleServiceModule instance, ArticleDownloadDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDownloadEntityReferenceDao(database));
    }

    @Override
    public ArticleDownloadEntityReferenceDao get() {
        return provideArticleStore(module, databaseProvider.get());
    }
}
