package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointConfig;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * An endpoint configuration factory.
 */
public final class EndpointConfigFactory implements d_2<EndpointConfig> {
    private final ConfigurationModule module;
    private final b_2<TorsaRexEndpoints> endpointProvider;

    public EndpointConfigFactory(ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    /**
     * The endpoints value is resolved per call, so construction never calls endpointProvider.
     */
    @Override
    public EndpointConfig get() {
        return provideEndpointConfig(module, endpointProvider.get());
    }

    public static EndpointConfigFactory create(ConfigurationModule module,
                                               b_2<TorsaRexEndpoints> endpointProvider) {
        return new EndpointConfigFactory(module, endpointProvider);
    }

    /**
     * This is the third ConfigurationModule factory built from TorsaRexEndpoints; the module's
     * config passes through f_2.e before it is returned.
     */
    public static EndpointConfig provideEndpointConfig(ConfigurationModule instance,
                                                      TorsaRexEndpoints endpointView) {
        EndpointConfig endpoint = instance.provideEndpointConfig(endpointView);
        return f_2.e(endpoint);
    }
}
