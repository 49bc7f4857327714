package com.evtetec.gallery.injection;

import services.ImageGalleryBannerRepository;

/**
 * Exposes the component's ImageGalleryBannerRepository without adding any state. Each get()
 * forwards to getImageGalleryBannerRepository.
 */
public final class ImageGalleryBannerRepositoryFactory implements gs.d_2<ImageGalleryBannerRepository> {
    private final ImageGalleryDependencies component;

    public ImageGalleryBannerRepositoryFactory(ImageGalleryDependencies component) {
        this.component = component;
    }

    public static ImageGalleryBannerRepositoryFactory create(ImageGalleryDependencies component) {
        return new ImageGalleryBannerRepositoryFactory(component);
    }

    public static ImageGalleryBannerRepository proxyProvideImageGalleryBannerRepository(
            ImageGalleryDependencies instance) {
        // As with the other providers here, the component's result goes through gs.f_2.e before it
        // is returned.
        return gs.f_2.e(instance.getImageGalleryBannerRepository());
    }

    @Override
    public ImageGalleryBannerRepository get() {
        return proxyProvideImageGalleryBannerRepository(component);
    }
}
