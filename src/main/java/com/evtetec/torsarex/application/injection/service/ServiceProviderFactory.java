/*
 * Static helper that asks BrowseModule for a SearchApi built from a RetrofitClient and a
 * ConnectivityService, throwing NullPointerException on a null module result.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.SearchApi;
import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory {
    public static SearchApi provide(BrowseModule module, RetrofitClient client, ConnectivityService connectivityService) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchApi(client, connectivityService));
    }
}
