/*
 * Keeps the ApplicationModule and a Provider of the Application. get() resolves the Application
 * and passes it to the static proxyProvideImageLoader, which performs the module call.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;

/**
 * Provides deviceinfo.DeviceInfo through the module's provideResourceWrapper, using the Application as context.
 */
public final class ImageLoaderFactory implements dagger.internal.Factory<deviceinfo.DeviceInfo> {
    private final ApplicationModule module;
    private final javax.inject.Provider<Application> provider;

    public ImageLoaderFactory(ApplicationModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ImageLoaderFactory create(
            ApplicationModule module,
            javax.inject.Provider<Application> provider
    ) {
        return new ImageLoaderFactory(module, provider);
    }

    /**
     * If provideResourceWrapper returns a null DeviceInfo, checkNotNullFromProvides throws instead
     * of returning.
     */
    public static deviceinfo.DeviceInfo proxyProvideImageLoader(
            ApplicationModule instance,
            Application context
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResourceWrapper(context));
    }

    @Override
    public deviceinfo.DeviceInfo get() {
        // The Application Provider is consulted again on every call.
        return proxyProvideImageLoader(module, provider.get());
    }
}
