/*
 * Supplies an ImageUrlResolverSubcomponent by handing a builder for it to ApplicationModule's
 * provideImageComponent. The builder comes from a Provider and is fetched on each get(). The
 * static method then performs the module call and the null check.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.image.ImageUrlResolverSubcomponent;

public final class ImageFactory2 implements dagger.internal.Factory<ImageUrlResolverSubcomponent> {
    private final ApplicationModule module;
    private final javax.inject.Provider<ImageUrlResolverSubcomponent.ImageUrlResolverSubcomponentBuilder> builderProvider;

    public ImageFactory2(
            ApplicationModule module,
            javax.inject.Provider<ImageUrlResolverSubcomponent.ImageUrlResolverSubcomponentBuilder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static ImageFactory2 create(
            ApplicationModule module,
            javax.inject.Provider<ImageUrlResolverSubcomponent.ImageUrlResolverSubcomponentBuilder> builderProvider) {
        return new ImageFactory2(module, builderProvider);
    }

    /**
     * Takes the builder rather than a finished subcomponent, leaving its use to
     * provideImageComponent. If the result is null, checkNotNullFromProvides throws.
     */
    public static ImageUrlResolverSubcomponent proxyProvideImage(
            ApplicationModule instance,
            ImageUrlResolverSubcomponent.ImageUrlResolverSubcomponentBuilder subcomponentBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideImageComponent(subcomponentBuilder));
    }

    @Override
    public ImageUrlResolverSubcomponent get() {
        // Each get() makes one builder lookup and one module call.
        return proxyProvideImage(module, builderProvider.get());
    }
}
