package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointViewU;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies EndpointViewU from TorsaRexEndpoints. It mirrors ConfigurationEndpointFactory3 and
 * differs only in the module method it calls.
 */
public final class ConfigurationSectionFactory implements Factory<EndpointViewU> {
    private final ConfigurationModule module;

    private final Provider<TorsaRexEndpoints> endpointProvider;

    public ConfigurationSectionFactory(ConfigurationModule configurationModule, Provider<TorsaRexEndpoints> provider) {
        this.module = configurationModule;
        this.endpointProvider = provider;
    }

    public static ConfigurationSectionFactory create(ConfigurationModule configurationModule, Provider<TorsaRexEndpoints> provider) {
        return new ConfigurationSectionFactory(configurationModule, provider);
    }

    public static EndpointViewU provide(ConfigurationModule configurationModule, TorsaRexEndpoints torsaRexEndpoints) {
        return Preconditions.checkNotNullFromProvides(configurationModule.provideEndpointViewU(torsaRexEndpoints));
    }

    @Override
    public EndpointViewU get() {
        // TorsaRexEndpoints is fetched anew on every call. Nothing is held between calls.
        return provide(this.module, this.endpointProvider.get());
    }
}
