package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointViewT;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an EndpointViewT derived from TorsaRexEndpoints through ConfigurationModule. No result is
 * cached, so every get call asks the module again.
 */
public final class ConfigurationEndpointFactory3 implements Factory<EndpointViewT> {
    private final ConfigurationModule module;

    private final Provider<TorsaRexEndpoints> endpointProvider;

    public ConfigurationEndpointFactory3(ConfigurationModule configurationModule, Provider<TorsaRexEndpoints> provider) {
        this.module = configurationModule;
        this.endpointProvider = provider;
    }

    public static ConfigurationEndpointFactory3 create(ConfigurationModule configurationModule, Provider<TorsaRexEndpoints> provider) {
        return new ConfigurationEndpointFactory3(configurationModule, provider);
    }

    /**
     * Static so a caller that already holds TorsaRexEndpoints can skip the provider and the factory
     * instance.
     */
    public static EndpointViewT provide(ConfigurationModule configurationModule, TorsaRexEndpoints torsaRexEndpoints) {
        return Preconditions.checkNotNullFromProvides(configurationModule.provideEndpointViewT(torsaRexEndpoints));
    }

    @Override
    public EndpointViewT get() {
        return provide(this.module, this.endpointProvider.get());
    }
}
