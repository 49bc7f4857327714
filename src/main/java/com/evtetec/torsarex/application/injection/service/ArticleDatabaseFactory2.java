/*
 * Builds an ArticleDownloadDatabase for Dagger from an Application and a CypherProvider. The
 * constructor only stores the module and two providers. get() resolves both and passes them to the
 * static provideArticleDatabase, which calls the module's provideArticleDownloadDatabase and
 * throws if it returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.model.article.persistence.ArticleDownloadDatabase;

import app.photo.persistence.CypherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDatabaseFactory2 implements Factory<ArticleDownloadDatabase> {
    private final ArticleServiceModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Despite its name, this supplies the CypherProvider, which goes to the module as the second
     * argument.
     */
    private final Provider<CypherProvider> settingsProvider;

    public ArticleDatabaseFactory2(ArticleServiceModule module,
                                   Provider<Application> applicationProvider, Provider<CypherProvider> settingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ArticleDatabaseFactory2 create(ArticleServiceModule module, Provider<Application> applicationProvider, Provider<CypherProvider> settingsProvider) {
        return new ArticleDatabaseFactory2(module, applicationProvider, settingsProvider);
    }

    public static ArticleDownloadDatabase provideArticleDatabase(ArticleServiceModule instance, Application application, CypherProvider settings) {
        return Preconditions.checkNotNullFromProvides(instance.provideArticleDownloadDatabase(application, settings));
    }

    /**
     * Every call resolves both providers and calls the module again, holding nothing between
     * calls.
     */
    @Override
    public ArticleDownloadDatabase get() {
        return provideArticleDatabase(module, applicationProvider.get(), settingsProvider.get());
    }
}
