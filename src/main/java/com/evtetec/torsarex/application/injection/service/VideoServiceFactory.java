/*
 * Builds the VideoApi from a RetrofitClient and StandardQueryParameters through
 * VideoServiceModule.provideVideoApi. get() reads both providers on each call and delegates to the
 * static provideVideoService. VideoResponseProviderFactory takes the resulting VideoApi as an
 * input.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.VideoApi;

import app.query2.StandardQueryParameters;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoServiceFactory implements Factory<VideoApi> {
    private final VideoServiceModule module;
    private final Provider<RetrofitClient> clientProvider;
    /**
     * Supplies the StandardQueryParameters handed to the module along with the client.
     */
    private final Provider<StandardQueryParameters> queryParametersProvider;

    public VideoServiceFactory(VideoServiceModule module, Provider<RetrofitClient> clientProvider, Provider<StandardQueryParameters> queryParametersProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.queryParametersProvider = queryParametersProvider;
    }

    public static VideoServiceFactory create(VideoServiceModule module, Provider<RetrofitClient> clientProvider, Provider<StandardQueryParameters> queryParametersProvider) {
        return new VideoServiceFactory(module, clientProvider, queryParametersProvider);
    }

    /**
     * Static, so callers that already hold the inputs need no factory. The module's result passes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static VideoApi provideVideoService(VideoServiceModule module, RetrofitClient client, StandardQueryParameters queryParameters) {
        return Preconditions.checkNotNullFromProvides(module.provideVideoApi(client, queryParameters));
    }

    @Override
    public VideoApi get() {
        // The client provider is read before the query parameters provider. If either throws, the
        // call stops before the module is reached.
        return provideVideoService(module, clientProvider.get(), queryParametersProvider.get());
    }
}
