/*
 * Builds the AccessHistoryDatabase for dependency injection by passing an Application and a
 * CypherProvider, each taken from its provider, to
 * AccessHistoryModule.provideAccessHistoryDatabase. get() reads both providers on every call and
 * delegates to the static method, which rejects a null result.
 */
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
     * This source supplies the CypherProvider handed to the database.
     */
    private final Provider<CypherProvider> cypherProviderProvider;

    public AccessHistoryDatabaseFactory(AccessHistoryModule module, Provider<Application> applicationProvider, Provider<CypherProvider> cypherProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cypherProviderProvider = cypherProviderProvider;
    }

    public static AccessHistoryDatabaseFactory create(AccessHistoryModule module, Provider<Application> applicationProvider, Provider<CypherProvider> cypherProviderProvider) {
        return new AccessHistoryDatabaseFactory(module, applicationProvider, cypherProviderProvider);
    }

    /**
     * Callable without a factory instance when the inputs are already in hand.
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null; otherwise it passes the value through unchanged.
     */
    public static AccessHistoryDatabase provideAccessHistoryDatabase(AccessHistoryModule module, Application application, CypherProvider cypherProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideAccessHistoryDatabase(application, cypherProvider));
    }

    @Override
    public AccessHistoryDatabase get() {
        // Java evaluates arguments left to right, so the Application provider is read before the
        // CypherProvider provider.
        return provideAccessHistoryDatabase(module, applicationProvider.get(), cypherProviderProvider.get());
    }
}
