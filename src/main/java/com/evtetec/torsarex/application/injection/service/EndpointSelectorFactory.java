/*
 * Supplies the EndpointSelector that ConfigurationModule.provideEndpointSelector builds from
 * TorsaRexEndpoints, resolving the endpoints on each get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointSelector;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An endpoint selector factory.
 */
public final class EndpointSelectorFactory implements Factory<EndpointSelector> {
    private final ConfigurationModule module;
    private final Provider<TorsaRexEndpoints> endpointProvider;

    public EndpointSelectorFactory(ConfigurationModule module,
                                   Provider<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    @Override
    public EndpointSelector get() {
        // Runs the module anew on each call; whether callers share one selector depends on what
        // the module returns, since this factory keeps none.
        return provideEndpointSelector(module, endpointProvider.get());
    }

    public static EndpointSelectorFactory create(ConfigurationModule module,
                                                 Provider<TorsaRexEndpoints> endpointProvider) {
        // Stores the module and provider; nothing is resolved here.
        return new EndpointSelectorFactory(module, endpointProvider);
    }

    /**
     * Takes the same ConfigurationModule and TorsaRexEndpoints inputs as the endpoint and endpoint
     * config factories; only the module method differs. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static EndpointSelector provideEndpointSelector(ConfigurationModule instance,
                                                           TorsaRexEndpoints endpointView) {
        // The local is named endpoint but holds the EndpointSelector; the next line throws
        // NullPointerException if the module returned null.
        EndpointSelector endpoint = instance.provideEndpointSelector(endpointView);
        return Preconditions.checkNotNullFromProvides(endpoint);
    }
}
