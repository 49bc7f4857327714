package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import app.injection.ApiComponent;

import app.query2.StandardQueryParameters;

import ws.b_2;

/**
 * A factory that creates the Retrofit REST client.
 */
public final class RetrofitClientFactory implements d_2<RetrofitClient> {
    private final NetworkModule module;
    /**
     * The field names differ from their types: configProvider supplies the ApiComponent,
     * interceptorProvider the token provider, authProvider the query parameters and loggerProvider
     * the EntitySetProvider.
     */
    private final b_2<ApiComponent> configProvider;
    private final b_2<NetworkTokenProvider> interceptorProvider;
    private final b_2<StandardQueryParameters> authProvider;
    private final b_2<EntitySetProvider> loggerProvider;

    public RetrofitClientFactory(NetworkModule module,
                                 b_2<ApiComponent> configProvider,
                                 b_2<NetworkTokenProvider> interceptorProvider,
                                 b_2<StandardQueryParameters> authProvider,
                                 b_2<EntitySetProvider> loggerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.interceptorProvider = interceptorProvider;
        this.authProvider = authProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call asks the module again with freshly fetched inputs, queried left to right from
     * config to logger.
     */
    @Override
    public RetrofitClient get() {
        return provideRetrofitClient(module, configProvider.get(), interceptorProvider.get(), authProvider.get(), loggerProvider.get());
    }

    public static RetrofitClientFactory create(NetworkModule module,
                                               b_2<ApiComponent> configProvider,
                                               b_2<NetworkTokenProvider> interceptorProvider,
                                               b_2<StandardQueryParameters> authProvider,
                                               b_2<EntitySetProvider> loggerProvider) {
        return new RetrofitClientFactory(module, configProvider, interceptorProvider,
                authProvider, loggerProvider);
    }

    /**
     * The module sees config, interceptor, auth, then logger; its result passes through f_2.e
     * before it is returned.
     */
    public static RetrofitClient provideRetrofitClient(NetworkModule instance,
                                                       ApiComponent config,
                                                       NetworkTokenProvider interceptor,
                                                       StandardQueryParameters auth,
                                                       EntitySetProvider logger) {
        return f_2.e(instance.provideRetrofitClient(config, interceptor,
                auth, logger));
    }
}
