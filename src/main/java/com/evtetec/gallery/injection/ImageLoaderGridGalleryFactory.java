/*
 * Supplies the ImageLoadingDelegate from getImageLoaderGridGallery on the held
 * ImageGalleryDependencies, asking the component again on every get().
 */
package com.evtetec.gallery.injection;

import app.image2.ImageLoadingDelegate;

public final class ImageLoaderGridGalleryFactory implements dagger.internal.Factory<ImageLoadingDelegate> {
    private final ImageGalleryDependencies component;

    public ImageLoaderGridGalleryFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static ImageLoaderGridGalleryFactory create(ImageGalleryDependencies component) {
        return new ImageLoaderGridGalleryFactory(component);
    }

    /**
     * Has the same result type as ImageLoaderFactory but a different getter, so the two deliver
     * different delegates only when the component returns different ones. A null result throws a
     * NullPointerException.
     */
    public static ImageLoadingDelegate proxyProvideImageLoaderGridGallery(ImageGalleryDependencies instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getImageLoaderGridGallery());
    }

    @Override
    public ImageLoadingDelegate get() {
        return proxyProvideImageLoaderGridGallery(component);
    }
}
