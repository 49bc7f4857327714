package com.evtetec.torsarex.application.injection.service;

import app.endpoint.SessionSource;

import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Produces the SessionSource from TorsaRexEndpoints. The endpoints are read afresh on every get(),
 * and nothing is cached between calls.
 */
public final class ConfigurationSettingsFactory implements d_2<SessionSource> {
    private final ConfigurationModule module;
    private final b_2<TorsaRexEndpoints> endpointProvider;

    public ConfigurationSettingsFactory(ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    public static ConfigurationSettingsFactory create(ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
        return new ConfigurationSettingsFactory(module, endpointProvider);
    }

    public static SessionSource provideConfigurationSettings(ConfigurationModule module, TorsaRexEndpoints endpoints) {
        return f_2.e(module.provideSessionSource(endpoints));
    }

    @Override
    public SessionSource get() {
        return provideConfigurationSettings(module, endpointProvider.get());
    }
}
