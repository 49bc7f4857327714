/*
 * Static helper that asks PrinoTiaModule for a FeedApi built from a RetrofitClient and a
 * ConnectivityService, throwing NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection.service;

import app.feed.FeedApi;
import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Preconditions;

public final class DownloadServiceFactory {
    public static FeedApi provide(PrinoTiaModule prinoTiaModule, RetrofitClient retrofitClient, ConnectivityService connectivityService) {
        return Preconditions.checkNotNullFromProvides(prinoTiaModule.provideFeedApi(retrofitClient, connectivityService));
    }
}
