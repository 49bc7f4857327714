package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointViewU;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies EndpointViewU from TorsaRexEndpoints. It mirrors ConfigurationEndpointFactory3 and
 * differs only in the module method it calls.
 */
public final class ConfigurationSectionFactory implements d_2<EndpointViewU> {
    private final ConfigurationModule module;

    private final b_2<TorsaRexEndpoints> endpointProvider;

    public ConfigurationSectionFactory(ConfigurationModule configurationModule, b_2<TorsaRexEndpoints> provider) {
        this.module = configurationModule;
        this.endpointProvider = provider;
    }

    public static ConfigurationSectionFactory create(ConfigurationModule configurationModule, b_2<TorsaRexEndpoints> provider) {
        return new ConfigurationSectionFactory(configurationModule, provider);
    }

    public static EndpointViewU provide(ConfigurationModule configurationModule, TorsaRexEndpoints torsaRexEndpoints) {
        return f_2.e(configurationModule.provideEndpointViewU(torsaRexEndpoints));
    }

    @Override
    public EndpointViewU get() {
        // TorsaRexEndpoints is fetched anew on every call. Nothing is held between calls.
        return provide(this.module, this.endpointProvider.get());
    }
}
