package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigurationEndpoint;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives the configuration endpoint from TorsaRexEndpoints. The endpoints are read afresh on every
 * get(), so a changed source is seen on the next call without a new factory.
 */
public final class ConfigurationEndpointFactory implements Factory<ConfigurationEndpoint> {
    private final ConfigurationModule module;
    private final Provider<TorsaRexEndpoints> endpointProvider;

    public ConfigurationEndpointFactory(ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    public static ConfigurationEndpointFactory create(ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
        return new ConfigurationEndpointFactory(module, endpointProvider);
    }

    public static ConfigurationEndpoint provideConfigurationEndpoint(ConfigurationModule module, TorsaRexEndpoints endpoints) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigurationEndpoint(endpoints));
    }

    @Override
    public ConfigurationEndpoint get() {
        return provideConfigurationEndpoint(module, endpointProvider.get());
    }
}
