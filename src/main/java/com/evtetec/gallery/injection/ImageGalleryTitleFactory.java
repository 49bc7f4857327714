package com.evtetec.gallery.injection;

import android.os.Bundle;

/**
 * The String supplied here is whatever the module's getType returns for the Bundle. The Bundle is
 * fetched on each get() and is not stored.
 */
public final class ImageGalleryTitleFactory implements gs.d_2<String> {
    private final ImageGalleryMviModule module;

    private final ws.b_2<Bundle> bundleProvider;

    public ImageGalleryTitleFactory(ImageGalleryMviModule module, ws.b_2<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ImageGalleryTitleFactory create(ImageGalleryMviModule module, ws.b_2<Bundle> bundleProvider) {
        return new ImageGalleryTitleFactory(module, bundleProvider);
    }

    public static String proxyProvideTitle(ImageGalleryMviModule instance, Bundle bundle) {
        return gs.f_2.e(instance.getType(bundle));
    }

    @Override
    public String get() {
        return proxyProvideTitle(module, bundleProvider.get());
    }
}
