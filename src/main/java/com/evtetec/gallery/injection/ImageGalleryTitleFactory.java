/*
 * Derives a String from a Bundle through ImageGalleryMviModule.getType, taking the Bundle from its
 * provider on every get().
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

public final class ImageGalleryTitleFactory implements dagger.internal.Factory<String> {
    private final ImageGalleryMviModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public ImageGalleryTitleFactory(ImageGalleryMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ImageGalleryTitleFactory create(ImageGalleryMviModule module, javax.inject.Provider<Bundle> bundleProvider) {
        return new ImageGalleryTitleFactory(module, bundleProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException only when getType returns null. Any
     * other string is returned as is, and the Bundle itself is passed on unchecked.
     */
    public static String proxyProvideTitle(ImageGalleryMviModule instance, Bundle bundle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getType(bundle));
    }

    @Override
    public String get() {
        return proxyProvideTitle(module, bundleProvider.get());
    }
}
