package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent;

/**
 * Provides ImageUrlResolverSubcomponent, built from its Builder by the module's
 * provideImageComponent.
 */
public final class ImageFactory2 implements gs.d_2<ImageUrlResolverSubcomponent> {
    private final ApplicationModule module;
    private final ws.b_2<ImageUrlResolverSubcomponent.Builder> builderProvider;

    public ImageFactory2(
            ApplicationModule module,
            ws.b_2<ImageUrlResolverSubcomponent.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static ImageFactory2 create(
            ApplicationModule module,
            ws.b_2<ImageUrlResolverSubcomponent.Builder> builderProvider) {
        return new ImageFactory2(module, builderProvider);
    }

    /**
     * Static path for callers that already hold a Builder.
     */
    public static ImageUrlResolverSubcomponent proxyProvideImage(
            ApplicationModule instance,
            ImageUrlResolverSubcomponent.Builder subcomponentBuilder) {
        return gs.f_2.e(instance.provideImageComponent(subcomponentBuilder));
    }

    @Override
    public ImageUrlResolverSubcomponent get() {
        // A Builder is fetched and the module invoked again on each get().
        return proxyProvideImage(module, builderProvider.get());
    }
}
