package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.Endpoint;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * An endpoint factory.
 */
public final class EndpointFactory implements d_2<Endpoint> {
    private final ConfigurationModule module;
    private final b_2<TorsaRexEndpoints> endpointProvider;

    public EndpointFactory(ConfigurationModule module, b_2<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    /**
     * The endpoints value is fetched per call rather than held, so each get() sees what
     * endpointProvider returns at that moment.
     */
    @Override
    public Endpoint get() {
        return provideEndpoint(module, endpointProvider.get());
    }

    public static EndpointFactory create(ConfigurationModule module,
                                         b_2<TorsaRexEndpoints> endpointProvider) {
        return new EndpointFactory(module, endpointProvider);
    }

    /**
     * The module's endpoint passes through f_2.e before it is returned, as in the other
     * ConfigurationModule factories.
     */
    public static Endpoint provideEndpoint(ConfigurationModule instance,
                                           TorsaRexEndpoints endpointView) {
        Endpoint endpoint = instance.provideEndpoint(endpointView);
        return f_2.e(endpoint);
    }
}
