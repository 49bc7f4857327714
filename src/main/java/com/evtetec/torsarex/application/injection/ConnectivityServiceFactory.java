/*
 * Supplies a ConnectivityService by passing the Application from its Provider to ServiceModule's
 * provideConnectivityService. get() resolves the Application and delegates to the static method,
 * which performs the module call.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

public final class ConnectivityServiceFactory implements dagger.internal.Factory<ConnectivityService> {
    private final ServiceModule module;
    private final javax.inject.Provider<Application> provider;

    public ConnectivityServiceFactory(ServiceModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ConnectivityServiceFactory create(
            ServiceModule module,
            javax.inject.Provider<Application> provider
    ) {
        return new ConnectivityServiceFactory(module, provider);
    }

    /**
     * The static form lets other wiring call the module directly. If provideConnectivityService
     * returns null, checkNotNullFromProvides throws.
     */
    public static ConnectivityService proxyProvideConnectivityService(
            ServiceModule instance,
            Application application
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConnectivityService(application));
    }

    @Override
    public ConnectivityService get() {
        return proxyProvideConnectivityService(module, provider.get());
    }
}
