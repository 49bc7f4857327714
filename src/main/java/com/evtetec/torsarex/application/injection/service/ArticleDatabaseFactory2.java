package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import com.evtetec.model.article.persistence.ArticleDownloadDatabase;

import app.photo.persistence.CypherProvider;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Supplies ArticleDownloadDatabase. ArticleStoreFactory takes this type as input, so its DAO comes
 * from whatever database this binding yields.
 */
public final class ArticleDatabaseFactory2 implements d_2<ArticleDownloadDatabase> {
    private final ArticleServiceModule module;

    private final b_2<Application> applicationProvider;

    private final b_2<CypherProvider> settingsProvider;

    public ArticleDatabaseFactory2(ArticleServiceModule module,
                                   b_2<Application> applicationProvider, b_2<CypherProvider> settingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ArticleDatabaseFactory2 create(ArticleServiceModule module, b_2<Application> applicationProvider, b_2<CypherProvider> settingsProvider) {
        return new ArticleDatabaseFactory2(module, applicationProvider, settingsProvider);
    }

    /**
     * The CypherProvider is handed to the module unchanged, together with the Application.
     */
    public static ArticleDownloadDatabase provideArticleDatabase(ArticleServiceModule instance, Application application, CypherProvider settings) {
        return f_2.e(instance.provideArticleDownloadDatabase(application, settings));
    }

    @Override
    public ArticleDownloadDatabase get() {
        // The Application is resolved before the CypherProvider. Each call runs the module again,
        // so any sharing of one database has to come from the wiring outside this class.
        return provideArticleDatabase(module, applicationProvider.get(), settingsProvider.get());
    }
}
