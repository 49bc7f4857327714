package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.CypherProvider;

import com.evtetec.model.accesshistory.persistence.AccessHistoryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessHistoryDatabaseFactory implements Factory<AccessHistoryDatabase> {
    private final AccessHistoryModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Despite the name, this source supplies the CypherProvider handed to the database.
     */
    private final Provider<CypherProvider> contextProvider;

    public AccessHistoryDatabaseFactory(AccessHistoryModule module, Provider<Application> applicationProvider, Provider<CypherProvider> contextProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
    }

    public static AccessHistoryDatabaseFactory create(AccessHistoryModule module, Provider<Application> applicationProvider, Provider<CypherProvider> contextProvider) {
        return new AccessHistoryDatabaseFactory(module, applicationProvider, contextProvider);
    }

    public static AccessHistoryDatabase provideAccessHistoryDatabase(AccessHistoryModule module, Application application, CypherProvider context) {
        return Preconditions.checkNotNullFromProvides(module.provideAccessHistoryDatabase(application, context));
    }

    @Override
    public AccessHistoryDatabase get() {
        // Both sources are queried on every call and nothing is kept here. Whether one database is
        // shared across calls is up to the module.
        return provideAccessHistoryDatabase(module, applicationProvider.get(), contextProvider.get());
    }
}
