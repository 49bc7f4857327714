/*
 * Keeps the OkHttpModule plus two Provider fields. The static proxyProvideCache makes the actual
 * module call, so wiring code can use it without the factory object. get() resolves both Providers
 * first and then delegates to it.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

/**
 * Provides app.injection.ApiComponent by calling the module's provideOkHttpClient with the Application and the service
 * subcomponent.
 */
public final class CacheFactory implements dagger.internal.Factory<app.injection.ApiComponent> {
    private final OkHttpModule module;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ServiceSubcomponent> storeProvider;

    public CacheFactory(
            OkHttpModule module,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ServiceSubcomponent> storeProvider
    ) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.storeProvider = storeProvider;
    }

    public static CacheFactory create(
            OkHttpModule module,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<ServiceSubcomponent> storeProvider
    ) {
        return new CacheFactory(module, applicationProvider, storeProvider);
    }

    /**
     * If provideOkHttpClient returns null, checkNotNullFromProvides throws rather than passing
     * null to injection sites.
     */
    public static app.injection.ApiComponent proxyProvideCache(
            OkHttpModule instance,
            Application context,
            ServiceSubcomponent store
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, store));
    }

    @Override
    public app.injection.ApiComponent get() {
        // Both Providers are resolved on every call, the Application before the store. As a
        // result, each get() runs provideOkHttpClient again.
        return proxyProvideCache(module, applicationProvider.get(), storeProvider.get());
    }
}
