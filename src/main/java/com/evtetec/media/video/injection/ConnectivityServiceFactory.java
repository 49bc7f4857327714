package com.evtetec.media.video.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import ws.b_2;

/**
 * Builds the ConnectivityService from the Application rather than from an Activity.
 */
public final class ConnectivityServiceFactory implements gs.d_2<ConnectivityService> {
    private final VideoPlayerViewModule module;

    private final b_2<Application> applicationProvider;

    public ConnectivityServiceFactory(VideoPlayerViewModule module,
            b_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ConnectivityServiceFactory create(VideoPlayerViewModule module,
            b_2<Application> applicationProvider) {
        return new ConnectivityServiceFactory(module, applicationProvider);
    }

    public static ConnectivityService provideConnectivityService(VideoPlayerViewModule module,
            Application application) {
        return gs.f_2.e(module.createConnectivityService(application));
    }

    @Override
    public ConnectivityService get() {
        return provideConnectivityService(module, applicationProvider.get());
    }
}
