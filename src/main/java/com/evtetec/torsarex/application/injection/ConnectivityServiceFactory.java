package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

/**
 * Provides ConnectivityService, built by the module from the Application.
 */
public final class ConnectivityServiceFactory implements gs.d_2<ConnectivityService> {
    private final ServiceModule module;
    private final ws.b_2<Application> provider;

    public ConnectivityServiceFactory(ServiceModule module, ws.b_2<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConnectivityServiceFactory create(
            ServiceModule module,
            ws.b_2<Application> provider
    ) {
        return new ConnectivityServiceFactory(module, provider);
    }

    /**
     * Static path for callers that already hold the Application.
     */
    public static ConnectivityService proxyProvideConnectivityService(
            ServiceModule instance,
            Application application
    ) {
        return gs.f_2.e(instance.provideConnectivityService(application));
    }

    @Override
    public ConnectivityService get() {
        // The Application is looked up and the module called again on every get().
        return proxyProvideConnectivityService(module, provider.get());
    }
}
