/*
 * Produces a SendingCourier by passing a SendingCourier and a FeatureContext.FeatureContextBuilder
 * to ImageGalleryMviModule.provideGalleryCourier. Both inputs are pulled from their providers on
 * every get(), so each call may see new values. The module's result is checked for null before it
 * is returned.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext;

public final class ImageGalleryCourierFactory implements dagger.internal.Factory<SendingCourier> {
    private final ImageGalleryMviModule module;

    /**
     * The input courier shares its type with the result, so this provider must not resolve back to
     * this factory, or get() would recurse without end.
     */
    private final javax.inject.Provider<SendingCourier> courierProvider;

    private final javax.inject.Provider<FeatureContext.FeatureContextBuilder> modelProvider;

    public ImageGalleryCourierFactory(ImageGalleryMviModule module, javax.inject.Provider<SendingCourier> courierProvider,
            javax.inject.Provider<FeatureContext.FeatureContextBuilder> modelProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
        this.modelProvider = modelProvider;
    }

    public static ImageGalleryCourierFactory create(ImageGalleryMviModule module,
            javax.inject.Provider<SendingCourier> courierProvider, javax.inject.Provider<FeatureContext.FeatureContextBuilder> modelProvider) {
        return new ImageGalleryCourierFactory(module, courierProvider, modelProvider);
    }

    public static SendingCourier proxyProvideCourier(ImageGalleryMviModule instance, SendingCourier courier,
            FeatureContext.FeatureContextBuilder featureContextBuilder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGalleryCourier(courier, featureContextBuilder));
    }

    @Override
    public SendingCourier get() {
        // courierProvider is read before modelProvider, following Java's left-to-right argument
        // order. Neither input is null-checked here.
        return proxyProvideCourier(module, courierProvider.get(), modelProvider.get());
    }
}
