package com.evtetec.torsarex.application.injection.service;

import app.api.IssueApi;

import com.evtetec.ConnectivityService;
import com.evtetec.net.RetrofitClient;

import gs.d_2;
import gs.f_2;

import ws.b_2;

/**
 * A factory that provides the issue API, built with the connectivity service.
 */
public final class ConnectivityServiceFactory implements d_2<IssueApi> {
    private final IssueModule module;
    private final b_2<RetrofitClient> clientProvider;
    private final b_2<ConnectivityService> connectivityProvider;

    public ConnectivityServiceFactory(IssueModule module, b_2<RetrofitClient> clientProvider, b_2<ConnectivityService> connectivityProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.connectivityProvider = connectivityProvider;
    }

    /**
     * Java evaluates arguments left to right, so on every call the client is requested before the
     * connectivity service.
     */
    @Override
    public IssueApi get() {
        return provideService(module, clientProvider.get(),
                connectivityProvider.get());
    }

    public static ConnectivityServiceFactory create(IssueModule module,
                                                    b_2<RetrofitClient> clientProvider,
                                                    b_2<ConnectivityService> connectivityProvider) {
        return new ConnectivityServiceFactory(module, clientProvider,
                connectivityProvider);
    }

    /**
     * Argument order matches provideIssueApi: the client first, then the connectivity service. The
     * module's result passes through f_2.e before it is returned.
     */
    public static IssueApi provideService(IssueModule instance,
                                          RetrofitClient retrofitClient,
                                          ConnectivityService connectivityService) {
        return f_2.e(instance.provideIssueApi(retrofitClient,
                connectivityService));
    }
}
