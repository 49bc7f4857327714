package com.evtetec.torsarex.application.injection.service;

import app.api.VideoApi;

import app.query2.StandardQueryParameters;

import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * Produces the VideoApi from the Retrofit client and the standard query parameters. Inputs are
 * pulled only when get() runs, never in the constructor.
 */
public final class VideoServiceFactory implements d_2<VideoApi> {
    private final VideoServiceModule module;
    private final b_2<RetrofitClient> clientProvider;
    private final b_2<StandardQueryParameters> queryParametersProvider;

    public VideoServiceFactory(VideoServiceModule module, b_2<RetrofitClient> clientProvider, b_2<StandardQueryParameters> queryParametersProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.queryParametersProvider = queryParametersProvider;
    }

    public static VideoServiceFactory create(VideoServiceModule module, b_2<RetrofitClient> clientProvider, b_2<StandardQueryParameters> queryParametersProvider) {
        return new VideoServiceFactory(module, clientProvider, queryParametersProvider);
    }

    /**
     * Static, so callers that already hold the inputs need no factory. The module's result passes
     * through f_2.e before it is returned.
     */
    public static VideoApi provideVideoService(VideoServiceModule module, RetrofitClient client, StandardQueryParameters queryParameters) {
        return f_2.e(module.provideVideoApi(client, queryParameters));
    }

    @Override
    public VideoApi get() {
        return provideVideoService(module, clientProvider.get(), queryParametersProvider.get());
    }
}
