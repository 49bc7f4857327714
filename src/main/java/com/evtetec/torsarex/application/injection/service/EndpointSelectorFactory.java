package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointSelector;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * An endpoint selector factory.
 */
public final class EndpointSelectorFactory implements d_2<EndpointSelector> {
    private final ConfigurationModule module;
    private final b_2<TorsaRexEndpoints> endpointProvider;

    public EndpointSelectorFactory(ConfigurationModule module,
                                   b_2<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    /**
     * The endpoints value is fetched per call, so construction never calls endpointProvider.
     */
    @Override
    public EndpointSelector get() {
        return provideEndpointSelector(module, endpointProvider.get());
    }

    public static EndpointSelectorFactory create(ConfigurationModule module,
                                                 b_2<TorsaRexEndpoints> endpointProvider) {
        return new EndpointSelectorFactory(module, endpointProvider);
    }

    /**
     * Takes the same ConfigurationModule and TorsaRexEndpoints inputs as the endpoint and endpoint
     * config factories; only the module method differs. The result passes through f_2.e.
     */
    public static EndpointSelector provideEndpointSelector(ConfigurationModule instance,
                                                           TorsaRexEndpoints endpointView) {
        EndpointSelector endpoint = instance.provideEndpointSelector(endpointView);
        return f_2.e(endpoint);
    }
}
