/*
 * Supplies the ImageGalleryBannerRepository that getImageGalleryBannerRepository on the held
 * ImageGalleryDependencies returns. Each get() makes a new call, and nothing is kept here.
 */
package com.evtetec.gallery.injection;

import imagegallery.ImageGalleryBannerRepository;

public final class ImageGalleryBannerRepositoryFactory implements dagger.internal.Factory<ImageGalleryBannerRepository> {
    private final ImageGalleryDependencies component;

    public ImageGalleryBannerRepositoryFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    /**
     * A null component is accepted here. It only fails, with a NullPointerException, when get()
     * calls its getter.
     */
    public static ImageGalleryBannerRepositoryFactory create(ImageGalleryDependencies component) {
        return new ImageGalleryBannerRepositoryFactory(component);
    }

    public static ImageGalleryBannerRepository proxyProvideImageGalleryBannerRepository(
            ImageGalleryDependencies instance) {
        // As with the other providers here, the component's result goes through dagger.internal.Preconditions.checkNotNullFromProvides before it
        // is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getImageGalleryBannerRepository());
    }

    @Override
    public ImageGalleryBannerRepository get() {
        return proxyProvideImageGalleryBannerRepository(component);
    }
}
