package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.CypherProvider;

import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class AuthorizationDatabaseFactory implements d_2<AuthorizationDatabase> {
    private final EntitlementModule module;
    private final b_2<Application> applicationProvider;
    /**
     * Supplies a CypherProvider, the same type the access-history and issue databases take.
     */
    private final b_2<CypherProvider> contextProvider;

    public AuthorizationDatabaseFactory(EntitlementModule module, b_2<Application> applicationProvider, b_2<CypherProvider> contextProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
    }

    public static AuthorizationDatabaseFactory create(EntitlementModule module, b_2<Application> applicationProvider, b_2<CypherProvider> contextProvider) {
        return new AuthorizationDatabaseFactory(module, applicationProvider, contextProvider);
    }

    public static AuthorizationDatabase provideAuthorizationDatabase(EntitlementModule module, Application application, CypherProvider context) {
        // Goes through the module's create method rather than a provide method. The result still
        // passes through f_2.e.
        return f_2.e(module.createAuthorizationDatabase(application, context));
    }

    @Override
    public AuthorizationDatabase get() {
        // Nothing is cached here, so repeat calls hand fresh inputs to the module each time.
        return provideAuthorizationDatabase(module, applicationProvider.get(), contextProvider.get());
    }
}
