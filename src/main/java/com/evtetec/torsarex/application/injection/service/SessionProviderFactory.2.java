package com.evtetec.torsarex.application.injection.service;

import gs.d_2;
import gs.f_2;

import app.injection.ApiComponent;

import session.api.DtciSessionService;

import ws.b_2;

/**
 * A session service factory.
 */
public final class SessionProviderFactory implements d_2<DtciSessionService> {
    private final NetworkModule module;
    private final b_2<ApiComponent> configProvider;

    public SessionProviderFactory(NetworkModule module,
                                  b_2<ApiComponent> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    /**
     * The ApiComponent is fetched per call and handed to the module.
     */
    @Override
    public DtciSessionService get() {
        return provideSessionProvider(module, configProvider.get());
    }

    public static SessionProviderFactory create(NetworkModule module,
                                                b_2<ApiComponent> configProvider) {
        return new SessionProviderFactory(module, configProvider);
    }

    /**
     * The module's provideRefreshTokenApi result is what this factory exposes as the
     * DtciSessionService, after f_2.e.
     */
    public static DtciSessionService provideSessionProvider(NetworkModule instance, ApiComponent config) {
        return f_2.e(instance.provideRefreshTokenApi(config));
    }
}
