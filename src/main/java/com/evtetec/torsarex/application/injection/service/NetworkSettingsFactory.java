package com.evtetec.torsarex.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.api.SessionTokenRefreshService;

/**
 * A factory that provides the session token refresh service.
 */
public final class NetworkSettingsFactory implements Factory<SessionTokenRefreshService> {
    private final NetworkModule module;

    public NetworkSettingsFactory(NetworkModule module) {
        this.module = module;
    }

    /**
     * There are no other dependencies, so each call simply asks the module for its token refresher
     * again.
     */
    @Override
    public SessionTokenRefreshService get() {
        return provideNetworkSettings(module);
    }

    public static NetworkSettingsFactory create(NetworkModule module) {
        return new NetworkSettingsFactory(module);
    }

    /**
     * The module's provideTokenRefresher result is exposed here as the session token refresh
     * service, after Preconditions.checkNotNullFromProvides.
     */
    public static SessionTokenRefreshService provideNetworkSettings(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenRefresher());
    }
}
