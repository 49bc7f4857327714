/*
 * Builds the AuthorizationDatabase from an Application and a CypherProvider by calling
 * EntitlementModule.createAuthorizationDatabase. get() reads both providers on each call and
 * delegates to the static method.
 */
package com.evtetec.torsarex.application.injection.service;

import android.app.Application;

import app.photo.persistence.CypherProvider;

import com.evtetec.entitlement.dtci.persistence.AuthorizationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationDatabaseFactory implements Factory<AuthorizationDatabase> {
    private final EntitlementModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Supplies the CypherProvider that becomes the second argument of createAuthorizationDatabase.
     */
    private final Provider<CypherProvider> contextProvider;

    public AuthorizationDatabaseFactory(EntitlementModule module, Provider<Application> applicationProvider, Provider<CypherProvider> contextProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.contextProvider = contextProvider;
    }

    public static AuthorizationDatabaseFactory create(EntitlementModule module, Provider<Application> applicationProvider, Provider<CypherProvider> contextProvider) {
        return new AuthorizationDatabaseFactory(module, applicationProvider, contextProvider);
    }

    /**
     * Static variant for callers that already hold the Application and the CypherProvider. A null
     * from the module ends in a NullPointerException.
     */
    public static AuthorizationDatabase provideAuthorizationDatabase(EntitlementModule module, Application application, CypherProvider context) {
        // Goes through the module's create method rather than a provide method. The result still
        // passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createAuthorizationDatabase(application, context));
    }

    @Override
    public AuthorizationDatabase get() {
        // The Application provider is read before the CypherProvider provider, following Java's
        // left-to-right evaluation of arguments.
        return provideAuthorizationDatabase(module, applicationProvider.get(), contextProvider.get());
    }
}
