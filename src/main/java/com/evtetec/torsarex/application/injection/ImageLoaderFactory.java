package com.evtetec.torsarex.application.injection;

import android.app.Application;

/**
 * Provides n8.a_2 through the module's provideResourceWrapper, using the Application as context.
 */
public final class ImageLoaderFactory implements gs.d_2<n8.a_2> {
    private final ApplicationModule module;
    private final ws.b_2<Application> provider;

    public ImageLoaderFactory(ApplicationModule module, ws.b_2<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ImageLoaderFactory create(
            ApplicationModule module,
            ws.b_2<Application> provider
    ) {
        return new ImageLoaderFactory(module, provider);
    }

    public static n8.a_2 proxyProvideImageLoader(
            ApplicationModule instance,
            Application context
    ) {
        return gs.f_2.e(instance.provideResourceWrapper(context));
    }

    @Override
    public n8.a_2 get() {
        // The Application is resolved and the module called again on every get().
        return proxyProvideImageLoader(module, provider.get());
    }
}
