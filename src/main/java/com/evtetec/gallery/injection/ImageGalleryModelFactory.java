/*
 * Turns a String id into a FeatureContext.FeatureContextBuilder through
 * ImageGalleryMviModule.provideFeatureContextBuilder, checking the builder for null before handing
 * it out.
 */
package com.evtetec.gallery.injection;

import com.evtetec.model.core.FeatureContext;

/**
 * Supplies the FeatureContext.FeatureContextBuilder that the module makes from a String id. The id is fetched
 * again on each get().
 */
public final class ImageGalleryModelFactory implements dagger.internal.Factory<FeatureContext.FeatureContextBuilder> {
    private final ImageGalleryMviModule module;

    private final javax.inject.Provider<String> idProvider;

    public ImageGalleryModelFactory(ImageGalleryMviModule module, javax.inject.Provider<String> idProvider) {
        this.module = module;
        this.idProvider = idProvider;
    }

    public static ImageGalleryModelFactory create(ImageGalleryMviModule module, javax.inject.Provider<String> idProvider) {
        return new ImageGalleryModelFactory(module, idProvider);
    }

    /**
     * The id is not checked, so a null id reaches provideFeatureContextBuilder unchanged. Only a
     * null builder coming back raises a NullPointerException.
     */
    public static FeatureContext.FeatureContextBuilder proxyProvideModel(ImageGalleryMviModule instance, String id) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeatureContextBuilder(id));
    }

    @Override
    public FeatureContext.FeatureContextBuilder get() {
        return proxyProvideModel(module, idProvider.get());
    }
}
