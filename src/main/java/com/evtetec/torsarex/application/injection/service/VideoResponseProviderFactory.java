/*
 * Produces a function from a String to a Single of VideoResponse by passing a VideoApi and a
 * ConfigurationSubcomponent to VideoServiceModule.provideVideoFetcher. get() reads both providers
 * on each call and delegates to the static provideVideoResponse.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.VideoApi;

import com.evtetec.api.unison.raw.VideoResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import javax.inject.Provider;

public final class VideoResponseProviderFactory implements Factory<Function1<String, Single<VideoResponse>>> {
    private final VideoServiceModule module;
    /**
     * Supplies the VideoApi, the type VideoServiceFactory produces.
     */
    private final Provider<VideoApi> videoServiceProvider;
    private final Provider<ConfigurationSubcomponent> sessionProvider;

    public VideoResponseProviderFactory(VideoServiceModule module, Provider<VideoApi> videoServiceProvider, Provider<ConfigurationSubcomponent> sessionProvider) {
        this.module = module;
        this.videoServiceProvider = videoServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static VideoResponseProviderFactory create(VideoServiceModule module, Provider<VideoApi> videoServiceProvider, Provider<ConfigurationSubcomponent> sessionProvider) {
        return new VideoResponseProviderFactory(module, videoServiceProvider, sessionProvider);
    }

    /**
     * The VideoApi comes first here, the reverse of PrintIssueServiceFactory, where the
     * ConfigurationSubcomponent comes before the client, so keep this order when calling
     * provideVideoFetcher. A null result throws a NullPointerException.
     */
    public static Function1<String, Single<VideoResponse>> provideVideoResponse(VideoServiceModule module, VideoApi videoService, ConfigurationSubcomponent session) {
        return Preconditions.checkNotNullFromProvides(module.provideVideoFetcher(videoService, session));
    }

    @Override
    public Function1<String, Single<VideoResponse>> get() {
        return provideVideoResponse(module, videoServiceProvider.get(), sessionProvider.get());
    }
}
