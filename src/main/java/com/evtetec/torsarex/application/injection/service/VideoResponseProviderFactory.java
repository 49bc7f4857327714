package com.evtetec.torsarex.application.injection.service;

import app.api.VideoApi;

import com.evtetec.api.unison.raw.VideoResponse;

import gs.d_2;
import gs.f_2;

import app.functions.l_2;

import hs.w_2;

import ws.b_2;

/**
 * Yields a String-keyed video fetcher built on the VideoApi. The session comes after the video
 * service here but first in PrintIssueServiceFactory, so keep each factory's own argument order.
 */
public final class VideoResponseProviderFactory implements d_2<l_2<String, w_2<VideoResponse>>> {
    private final VideoServiceModule module;
    private final b_2<VideoApi> videoServiceProvider;
    private final b_2<ConfigurationSubcomponent> sessionProvider;

    public VideoResponseProviderFactory(VideoServiceModule module, b_2<VideoApi> videoServiceProvider, b_2<ConfigurationSubcomponent> sessionProvider) {
        this.module = module;
        this.videoServiceProvider = videoServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static VideoResponseProviderFactory create(VideoServiceModule module, b_2<VideoApi> videoServiceProvider, b_2<ConfigurationSubcomponent> sessionProvider) {
        return new VideoResponseProviderFactory(module, videoServiceProvider, sessionProvider);
    }

    public static l_2<String, w_2<VideoResponse>> provideVideoResponse(VideoServiceModule module, VideoApi videoService, ConfigurationSubcomponent session) {
        return f_2.e(module.provideVideoFetcher(videoService, session));
    }

    @Override
    public l_2<String, w_2<VideoResponse>> get() {
        // The video service is fetched before the session because Java evaluates arguments left to
        // right.
        return provideVideoResponse(module, videoServiceProvider.get(), sessionProvider.get());
    }
}
