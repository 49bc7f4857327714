package com.evtetec.torsarex.application.injection;

import android.app.Application;

/**
 * Provides pa.e_2 by calling the module's provideOkHttpClient with the Application and the service
 * subcomponent.
 */
public final class CacheFactory implements gs.d_2<pa.e_2> {
    private final OkHttpModule module;
    private final ws.b_2<Application> applicationProvider;
    private final ws.b_2<ServiceSubcomponent> storeProvider;

    public CacheFactory(
            OkHttpModule module,
            ws.b_2<Application> applicationProvider,
            ws.b_2<ServiceSubcomponent> storeProvider
    ) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.storeProvider = storeProvider;
    }

    public static CacheFactory create(
            OkHttpModule module,
            ws.b_2<Application> applicationProvider,
            ws.b_2<ServiceSubcomponent> storeProvider
    ) {
        return new CacheFactory(module, applicationProvider, storeProvider);
    }

    /**
     * The context comes first and the store second, matching the module's parameter order.
     */
    public static pa.e_2 proxyProvideCache(
            OkHttpModule instance,
            Application context,
            ServiceSubcomponent store
    ) {
        return gs.f_2.e(instance.provideOkHttpClient(context, store));
    }

    @Override
    public pa.e_2 get() {
        // Both inputs are resolved on every get(), the Application first.
        return proxyProvideCache(module, applicationProvider.get(), storeProvider.get());
    }
}
