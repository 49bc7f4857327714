package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.ContentClassConverter;
import app.photo.persistence.CypherProvider;

import com.evtetec.model.issue.persistence.IssueDatabase;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class IssueDatabaseFactory implements d_2<IssueDatabase> {
    private final PersistenceModule module;
    private final b_2<Application> applicationProvider;
    /**
     * Supplies the CypherProvider passed to the database, whatever the field name suggests.
     */
    private final b_2<CypherProvider> issueProvider;
    /**
     * Supplies the ContentClassConverter, the module's third argument.
     */
    private final b_2<ContentClassConverter> issueSettingsProvider;

    public IssueDatabaseFactory(PersistenceModule module, b_2<Application> applicationProvider, b_2<CypherProvider> issueProvider, b_2<ContentClassConverter> issueSettingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.issueProvider = issueProvider;
        this.issueSettingsProvider = issueSettingsProvider;
    }

    public static IssueDatabaseFactory create(PersistenceModule module, b_2<Application> applicationProvider, b_2<CypherProvider> issueProvider, b_2<ContentClassConverter> issueSettingsProvider) {
        return new IssueDatabaseFactory(module, applicationProvider, issueProvider, issueSettingsProvider);
    }

    public static IssueDatabase provideIssueDatabase(PersistenceModule module, Application application, CypherProvider issue, ContentClassConverter issueSettings) {
        return f_2.e(module.provideIssueDatabase(application, issue, issueSettings));
    }

    @Override
    public IssueDatabase get() {
        // Sources are fetched in argument order: application, cypher provider, converter. Each has
        // a distinct type, so a swap fails to compile.
        return provideIssueDatabase(module, applicationProvider.get(), issueProvider.get(), issueSettingsProvider.get());
    }
}
