/*
 * Reads the initial photo position out of a Bundle through
 * ImageGalleryMviModule.getInitialPhotoPosition, fetching the Bundle from its provider on every
 * get().
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

public final class ImageGalleryPositionFactory implements dagger.internal.Factory<Integer> {
    private final ImageGalleryMviModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public ImageGalleryPositionFactory(ImageGalleryMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ImageGalleryPositionFactory create(ImageGalleryMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
        return new ImageGalleryPositionFactory(module, bundleProvider);
    }

    public static int proxyProvidePosition(ImageGalleryMviModule instance, Bundle bundle) {
        // The result is a primitive int, so it is not passed through dagger.internal.Preconditions.checkNotNullFromProvides. get() boxes it to
        // Integer.
        return instance.getInitialPhotoPosition(bundle);
    }

    @Override
    public Integer get() {
        // A null Bundle from the provider is passed straight to getInitialPhotoPosition, because
        // this class does no check of its own.
        return proxyProvidePosition(module, bundleProvider.get());
    }
}
