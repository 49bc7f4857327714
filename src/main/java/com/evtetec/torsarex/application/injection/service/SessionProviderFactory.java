/*
 * Supplies the DtciSessionService from an ApiComponent. get() reads the ApiComponent provider on
 * each call and passes it to the static provideSessionProvider, which makes the module call and
 * does the null check.
 */
package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.injection.ApiComponent;

import session.api.DtciSessionService;

import javax.inject.Provider;

/**
 * A session service factory.
 */
public final class SessionProviderFactory implements Factory<DtciSessionService> {
    private final NetworkModule module;
    /**
     * Supplies the ApiComponent that the module turns into the session service.
     */
    private final Provider<ApiComponent> configProvider;

    public SessionProviderFactory(NetworkModule module,
                                  Provider<ApiComponent> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public DtciSessionService get() {
        return provideSessionProvider(module, configProvider.get());
    }

    public static SessionProviderFactory create(NetworkModule module,
                                                Provider<ApiComponent> configProvider) {
        return new SessionProviderFactory(module, configProvider);
    }

    /**
     * The module's provideRefreshTokenApi result is what this factory exposes as the
     * DtciSessionService, after Preconditions.checkNotNullFromProvides.
     */
    public static DtciSessionService provideSessionProvider(NetworkModule instance, ApiComponent config) {
        // A null from the module makes Preconditions.checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenApi(config));
    }
}
