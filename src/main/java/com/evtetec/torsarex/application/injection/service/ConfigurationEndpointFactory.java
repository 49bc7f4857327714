package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.ConfigurationEndpoint;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Derives the configuration endpoint from TorsaRexEndpoints. The endpoints are read afresh on every
 * get(), so a changed source is seen on the next call without a new factory.
 */
public final class ConfigurationEndpointFactory implements d_2<ConfigurationEndpoint> {
    private final ConfigurationModule module;
    private final b_2<TorsaRexEndpoints> endpointProvider;

    public ConfigurationEndpointFactory(ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    public static ConfigurationEndpointFactory create(ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
        return new ConfigurationEndpointFactory(module, endpointProvider);
    }

    public static ConfigurationEndpoint provideConfigurationEndpoint(ConfigurationModule module, TorsaRexEndpoints endpoints) {
        return f_2.e(module.provideConfigurationEndpoint(endpoints));
    }

    @Override
    public ConfigurationEndpoint get() {
        return provideConfigurationEndpoint(module, endpointProvider.get());
    }
}
