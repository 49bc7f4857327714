package com.evtetec.gallery.injection;

import android.os.Bundle;

/**
 * Reads the initial photo position from the Bundle through the module. The Bundle is fetched on
 * each get() and is not kept.
 */
public final class ImageGalleryPositionFactory implements gs.d_2<Integer> {
    private final ImageGalleryMviModule module;

    private final ws.b_2<Bundle> bundleProvider;

    public ImageGalleryPositionFactory(ImageGalleryMviModule module, ws.b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ImageGalleryPositionFactory create(ImageGalleryMviModule module, ws.b_2<Bundle> bundleProvider) {
        return new ImageGalleryPositionFactory(module, bundleProvider);
    }

    public static int proxyProvidePosition(ImageGalleryMviModule instance, Bundle bundle) {
        // The result is a primitive int, so it is not passed through gs.f_2.e. get() boxes it to
        // Integer.
        return instance.getInitialPhotoPosition(bundle);
    }

    @Override
    public Integer get() {
        return proxyProvidePosition(module, bundleProvider.get());
    }
}
