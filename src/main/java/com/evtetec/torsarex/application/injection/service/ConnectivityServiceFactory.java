/*
 * Supplies the IssueApi that IssueModule builds from both a RetrofitClient and a
 * ConnectivityService, each obtained from its own provider only when get() runs.
 */
package com.evtetec.torsarex.application.injection.service;

import app.api.IssueApi;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that provides the issue API, built with the connectivity service.
 */
public final class ConnectivityServiceFactory implements Factory<IssueApi> {
    private final IssueModule module;
    private final Provider<RetrofitClient> clientProvider;
    /**
     * Second input next to the client provider; the IssueApi cannot be built until both are
     * resolved.
     */
    private final Provider<ConnectivityService> connectivityProvider;

    public ConnectivityServiceFactory(IssueModule module, Provider<RetrofitClient> clientProvider, Provider<ConnectivityService> connectivityProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public IssueApi get() {
        // Arguments are evaluated left to right, so the client is resolved before the connectivity
        // service, and both are requested again on every call since nothing is cached.
        return provideService(module, clientProvider.get(),
                connectivityProvider.get());
    }

    public static ConnectivityServiceFactory create(IssueModule module,
                                                    Provider<RetrofitClient> clientProvider,
                                                    Provider<ConnectivityService> connectivityProvider) {
        // Stores the three arguments unchanged; no provider is queried here.
        return new ConnectivityServiceFactory(module, clientProvider,
                connectivityProvider);
    }

    /**
     * Argument order matches provideIssueApi: the client first, then the connectivity service. The
     * module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static IssueApi provideService(IssueModule instance,
                                          RetrofitClient retrofitClient,
                                          ConnectivityService connectivityService) {
        return Preconditions.checkNotNullFromProvides(instance.provideIssueApi(retrofitClient,
                connectivityService));
    }
}
