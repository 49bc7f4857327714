/*
 * Builds a RetrofitClient, the type that ArticleApiFactory, BookmarkApiFactory and
 * ConnectivityServiceFactory take through their client providers.
 * NetworkModule.provideRetrofitClient needs four inputs: an ApiComponent, a NetworkTokenProvider,
 * StandardQueryParameters and an EntitySetProvider. get() resolves these from their providers and
 * hands them to the static provideRetrofitClient. Nothing is kept between calls, so every get()
 * runs the module again.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.NetworkTokenProvider;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.injection.ApiComponent;

import app.query2.StandardQueryParameters;

import javax.inject.Provider;

/**
 * A factory that creates the Retrofit REST client.
 */
public final class RetrofitClientFactory implements Factory<RetrofitClient> {
    private final NetworkModule module;
    /**
     * Supplies the ApiComponent that is passed as config, the first module argument.
     */
    private final Provider<ApiComponent> configProvider;
    /**
     * Supplies the NetworkTokenProvider that is passed as interceptor, the second argument.
     */
    private final Provider<NetworkTokenProvider> interceptorProvider;
    /**
     * Supplies the StandardQueryParameters that are passed as auth, the third argument.
     */
    private final Provider<StandardQueryParameters> authProvider;
    /**
     * Supplies the EntitySetProvider that is passed as logger, the last argument.
     */
    private final Provider<EntitySetProvider> loggerProvider;

    public RetrofitClientFactory(NetworkModule module,
                                 Provider<ApiComponent> configProvider,
                                 Provider<NetworkTokenProvider> interceptorProvider,
                                 Provider<StandardQueryParameters> authProvider,
                                 Provider<EntitySetProvider> loggerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.interceptorProvider = interceptorProvider;
        this.authProvider = authProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public RetrofitClient get() {
        // The four providers resolve left to right before the module runs, so a failure in any of
        // them stops the build and no client is produced.
        return provideRetrofitClient(module, configProvider.get(), interceptorProvider.get(), authProvider.get(), loggerProvider.get());
    }

    public static RetrofitClientFactory create(NetworkModule module,
                                               Provider<ApiComponent> configProvider,
                                               Provider<NetworkTokenProvider> interceptorProvider,
                                               Provider<StandardQueryParameters> authProvider,
                                               Provider<EntitySetProvider> loggerProvider) {
        // Keeps all five arguments unchanged; nothing is resolved yet.
        return new RetrofitClientFactory(module, configProvider, interceptorProvider,
                authProvider, loggerProvider);
    }

    /**
     * The module sees config, interceptor, auth, then logger; its result passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static RetrofitClient provideRetrofitClient(NetworkModule instance,
                                                       ApiComponent config,
                                                       NetworkTokenProvider interceptor,
                                                       StandardQueryParameters auth,
                                                       EntitySetProvider logger) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(config, interceptor,
                auth, logger));
    }
}
