package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.CypherProvider;

import com.evtetec.model.accesshistory.persistence.AccessHistoryDatabase;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class AccessHistoryDatabaseFactory implements d_2<AccessHistoryDatabase> {
    private final AccessHistoryModule module;
    private final b_2<Application> applicationProvider;
    /**
     * Despite the name, this source supplies the CypherProvider handed to the database.
     */
    private final b_2<CypherProvider> contextProvider;

    public AccessHistoryDatabaseFactory(AccessHistoryModule module, b_2<Application> applicationProvider, b_2<CypherProvider> contextProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
    }

    public static AccessHistoryDatabaseFactory create(AccessHistoryModule module, b_2<Application> applicationProvider, b_2<CypherProvider> contextProvider) {
        return new AccessHistoryDatabaseFactory(module, applicationProvider, contextProvider);
    }

    public static AccessHistoryDatabase provideAccessHistoryDatabase(AccessHistoryModule module, Application application, CypherProvider context) {
        return f_2.e(module.provideAccessHistoryDatabase(application, context));
    }

    @Override
    public AccessHistoryDatabase get() {
        // Both sources are queried on every call and nothing is kept here. Whether one database is
        // shared across calls is up to the module.
        return provideAccessHistoryDatabase(module, applicationProvider.get(), contextProvider.get());
    }
}
