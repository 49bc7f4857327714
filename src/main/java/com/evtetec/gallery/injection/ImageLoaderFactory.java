/*
 * Supplies the ImageLoadingDelegate returned by getImageLoader on the held
 * ImageGalleryDependencies, asked afresh on every get().
 */
package com.evtetec.gallery.injection;

import app.image2.ImageLoadingDelegate;

public final class ImageLoaderFactory implements dagger.internal.Factory<ImageLoadingDelegate> {
    private final ImageGalleryDependencies component;

    public ImageLoaderFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static ImageLoaderFactory create(ImageGalleryDependencies component) {
        return new ImageLoaderFactory(component);
    }

    /**
     * Shares its result type with ImageLoaderGridGalleryFactory but reads a different getter. A
     * null result throws a NullPointerException.
     */
    public static ImageLoadingDelegate proxyProvideImageLoader(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getImageLoader());
    }

    @Override
    public ImageLoadingDelegate get() {
        return proxyProvideImageLoader(component);
    }
}
