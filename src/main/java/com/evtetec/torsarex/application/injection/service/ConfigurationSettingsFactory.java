/*
 * Yields a SessionSource by passing the TorsaRexEndpoints from its provider to
 * ConfigurationModule.provideSessionSource. get() delegates to the static
 * provideConfigurationSettings, so the same null check applies on both paths.
 */
package com.evtetec.torsarex.application.injection.service;

import app.endpoint.SessionSource;

import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the SessionSource from TorsaRexEndpoints. The endpoints are read afresh on every get(),
 * and nothing is cached between calls.
 */
public final class ConfigurationSettingsFactory implements Factory<SessionSource> {
    private final ConfigurationModule module;
    private final Provider<TorsaRexEndpoints> endpointProvider;

    public ConfigurationSettingsFactory(ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    public static ConfigurationSettingsFactory create(ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
        return new ConfigurationSettingsFactory(module, endpointProvider);
    }

    /**
     * The module method called is provideSessionSource. If it returns null,
     * Preconditions.checkNotNullFromProvides throws a NullPointerException instead of handing null
     * to users of SessionSource.
     */
    public static SessionSource provideConfigurationSettings(ConfigurationModule module, TorsaRexEndpoints endpoints) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionSource(endpoints));
    }

    @Override
    public SessionSource get() {
        return provideConfigurationSettings(module, endpointProvider.get());
    }
}
