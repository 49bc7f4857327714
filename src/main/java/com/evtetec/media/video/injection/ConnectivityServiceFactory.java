/*
 * Builds a ConnectivityService from the Application supplied by its provider, delegating to
 * VideoPlayerViewModule.createConnectivityService. get() fetches the Application on each call and
 * forwards it to the static provideConnectivityService, which keeps no state of its own and caches
 * nothing.
 */
package com.evtetec.media.video.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import javax.inject.Provider;

public final class ConnectivityServiceFactory implements dagger.internal.Factory<ConnectivityService> {
    private final VideoPlayerViewModule module;

    private final Provider<Application> applicationProvider;

    public ConnectivityServiceFactory(VideoPlayerViewModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ConnectivityServiceFactory create(VideoPlayerViewModule module,
            Provider<Application> applicationProvider) {
        return new ConnectivityServiceFactory(module, applicationProvider);
    }

    public static ConnectivityService provideConnectivityService(VideoPlayerViewModule module,
            Application application) {
        // A null from createConnectivityService is turned into an exception here instead of being
        // handed to the injection site.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createConnectivityService(application));
    }

    @Override
    public ConnectivityService get() {
        return provideConnectivityService(module, applicationProvider.get());
    }
}
