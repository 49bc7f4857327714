package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;
import prinotia.PrinoTiaApi;

import dagger.internal.Preconditions;

public final class PlaybackServiceFactory {
    /**
     * Only a static method. It takes the same inputs as DownloadServiceFactory but returns
     * PrinoTiaApi instead of FeedApi.
     */
    public static PrinoTiaApi provide(PrinoTiaModule prinoTiaModule, RetrofitClient retrofitClient, ConnectivityService connectivityService) {
        return Preconditions.checkNotNullFromProvides(prinoTiaModule.providePrinoTiaApi(retrofitClient, connectivityService));
    }
}
