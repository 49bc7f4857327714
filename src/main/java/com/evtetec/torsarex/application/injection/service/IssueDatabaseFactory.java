package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.ContentClassConverter;
import app.photo.persistence.CypherProvider;

import com.evtetec.model.issue.persistence.IssueDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDatabaseFactory implements Factory<IssueDatabase> {
    private final PersistenceModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the CypherProvider passed to the database, whatever the field name suggests.
     */
    private final Provider<CypherProvider> issueProvider;
    /**
     * Supplies the ContentClassConverter, the module's third argument.
     */
    private final Provider<ContentClassConverter> issueSettingsProvider;

    public IssueDatabaseFactory(PersistenceModule module, Provider<Application> applicationProvider, Provider<CypherProvider> issueProvider, Provider<ContentClassConverter> issueSettingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.issueProvider = issueProvider;
        this.issueSettingsProvider = issueSettingsProvider;
    }

    public static IssueDatabaseFactory create(PersistenceModule module, Provider<Application> applicationProvider, Provider<CypherProvider> issueProvider, Provider<ContentClassConverter> issueSettingsProvider) {
        return new IssueDatabaseFactory(module, applicationProvider, issueProvider, issueSettingsProvider);
    }

    public static IssueDatabase provideIssueDatabase(PersistenceModule module, Application application, CypherProvider issue, ContentClassConverter issueSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideIssueDatabase(application, issue, issueSettings));
    }

    @Override
    public IssueDatabase get() {
        // Sources are fetched in argument order: application, cypher provider, converter. Each has
        // a distinct type, so a swap fails to compile.
        return provideIssueDatabase(module, applicationProvider.get(), issueProvider.get(), issueSettingsProvider.get());
    }
}
