/*
 * Builds the IssueDatabase from the Application, a CypherProvider and a ContentClassConverter
 * through PersistenceModule.provideIssueDatabase. get() reads the three providers left to right on
 * each call and hands the values to the static provideIssueDatabase, which rejects a null result.
 * IssueDaoFactory takes this database type as its input.
 */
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
     * Supplies the CypherProvider passed to the database.
     */
    private final Provider<CypherProvider> cypherProviderProvider;
    /**
     * Supplies the ContentClassConverter given to the module as its third argument.
     */
    private final Provider<ContentClassConverter> contentClassConverterProvider;

    public IssueDatabaseFactory(PersistenceModule module, Provider<Application> applicationProvider, Provider<CypherProvider> cypherProviderProvider, Provider<ContentClassConverter> contentClassConverterProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cypherProviderProvider = cypherProviderProvider;
        this.contentClassConverterProvider = contentClassConverterProvider;
    }

    public static IssueDatabaseFactory create(PersistenceModule module, Provider<Application> applicationProvider, Provider<CypherProvider> cypherProviderProvider, Provider<ContentClassConverter> contentClassConverterProvider) {
        return new IssueDatabaseFactory(module, applicationProvider, cypherProviderProvider, contentClassConverterProvider);
    }

    /**
     * Arguments reach the module in the order they arrive here. A null database from the module
     * makes Preconditions.checkNotNullFromProvides throw a NullPointerException.
     */
    public static IssueDatabase provideIssueDatabase(PersistenceModule module, Application application, CypherProvider cypherProvider, ContentClassConverter contentClassConverter) {
        return Preconditions.checkNotNullFromProvides(module.provideIssueDatabase(application, cypherProvider, contentClassConverter));
    }

    @Override
    public IssueDatabase get() {
        // Each call reads all three providers again, so the module receives whatever they return
        // on that call.
        return provideIssueDatabase(module, applicationProvider.get(), cypherProviderProvider.get(), contentClassConverterProvider.get());
    }
}
