/*
 * Builds a GalleryIntent from a title, a subtitle and an initial position through
 * ImageGalleryMviModule.createGalleryView. All three are read from providers each time get() runs,
 * and the result is checked for null.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryIntent;

public final class ImageGalleryViewFactory implements dagger.internal.Factory<GalleryIntent> {
    private final ImageGalleryMviModule module;

    private final javax.inject.Provider<String> titleProvider;

    /**
     * Has the same type as titleProvider, so the constructor and create can tell them apart only
     * by position. Swapping the two arguments would still compile and would swap title and
     * subtitle.
     */
    private final javax.inject.Provider<String> subtitleProvider;

    private final javax.inject.Provider<Integer> positionProvider;

    public ImageGalleryViewFactory(ImageGalleryMviModule module, javax.inject.Provider<String> titleProvider,
            javax.inject.Provider<String> subtitleProvider, javax.inject.Provider<Integer> positionProvider) {
        this.module = module;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.positionProvider = positionProvider;
    }

    public static ImageGalleryViewFactory create(ImageGalleryMviModule module, javax.inject.Provider<String> titleProvider,
            javax.inject.Provider<String> subtitleProvider, javax.inject.Provider<Integer> positionProvider) {
        return new ImageGalleryViewFactory(module, titleProvider, subtitleProvider, positionProvider);
    }

    public static GalleryIntent proxyProvideView(ImageGalleryMviModule instance, String title, String subtitle,
            int initialPosition) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createGalleryView(title, subtitle, initialPosition));
    }

    @Override
    public GalleryIntent get() {
        // positionProvider yields an Integer that is unboxed to the int parameter, so a null
        // position throws a NullPointerException before createGalleryView is called.
        return proxyProvideView(module, titleProvider.get(), subtitleProvider.get(), positionProvider.get());
    }
}
