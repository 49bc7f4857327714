package com.evtetec.torsarex.application.injection.service;

import com.evtetec.torsarex.configuration.endpoint.EndpointConfig;
import com.evtetec.torsarex.configuration.endpoint.TorsaRexEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * An endpoint configuration factory.
 */
public final class EndpointConfigFactory2 implements Factory<EndpointConfig> {
    private final ConfigurationModule module;
    private final Provider<TorsaRexEndpoints> endpointProvider;

    public EndpointConfigFactory2(ConfigurationModule module, Provider<TorsaRexEndpoints> endpointProvider) {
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

    public static EndpointConfigFactory2 create(ConfigurationModule module,
                                               Provider<TorsaRexEndpoints> endpointProvider) {
        return new EndpointConfigFactory2(module, endpointProvider);
    }

    /**
     * This is the third ConfigurationModule factory built from TorsaRexEndpoints; the module's
     * config passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static EndpointConfig provideEndpointConfig(ConfigurationModule instance,
                                                      TorsaRexEndpoints endpointView) {
        EndpointConfig endpoint = instance.provideEndpointConfig(endpointView);
        return Preconditions.checkNotNullFromProvides(endpoint);
    }
}
