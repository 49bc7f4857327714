/*
 * Supplies the Endpoint that ConfigurationModule.provideEndpoint derives from TorsaRexEndpoints,
 * with get() resolving the endpoints and delegating to the static provideEndpoint.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.Endpoint;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An endpoint factory.
 */
public final class EndpointFactory implements Factory<Endpoint> {
    private final ConfigurationModule module;
    private final Provider<TorsaRexEndpoints> endpointProvider;

    public EndpointFactory(ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
        this.module = module;
        this.endpointProvider = endpointProvider;
    }

    @Override
    public Endpoint get() {
        // Nothing is cached: each call asks the endpoint provider and the module again.
        return provideEndpoint(module, endpointProvider.get());
    }

    public static EndpointFactory create(ConfigurationModule module,
                                         Provider<TorsaRexEndpoints> endpointProvider) {
        // Stores both arguments without resolving anything.
        return new EndpointFactory(module, endpointProvider);
    }

    /**
     * The module's endpoint passes through Preconditions.checkNotNullFromProvides before it is returned, as in the other
     * ConfigurationModule factories.
     */
    public static Endpoint provideEndpoint(ConfigurationModule instance,
                                           TorsaRexEndpoints endpointView) {
        // Holding the result in a local changes nothing: the module call still completes before
        // the null check, and a null still raises NullPointerException.
        Endpoint endpoint = instance.provideEndpoint(endpointView);
        return Preconditions.checkNotNullFromProvides(endpoint);
    }
}
