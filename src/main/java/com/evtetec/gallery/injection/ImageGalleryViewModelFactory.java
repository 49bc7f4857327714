package com.evtetec.gallery.injection;

import app.adapters.AdaptersByClass;

import services.PhotoAdapter;

/**
 * Builds the PhotoAdapter through the module from an AdaptersByClass value. That value is fetched
 * on every get() and passed straight to createPhotoAdapter.
 */
public final class ImageGalleryViewModelFactory implements gs.d_2<PhotoAdapter> {
    private final ImageGalleryViewModelModule module;

    private final ws.b_2<AdaptersByClass> modelProvider;

    public ImageGalleryViewModelFactory(ImageGalleryViewModelModule module, ws.b_2<AdaptersByClass> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ImageGalleryViewModelFactory create(ImageGalleryViewModelModule module,
            ws.b_2<AdaptersByClass> modelProvider) {
        return new ImageGalleryViewModelFactory(module, modelProvider);
    }

    public static PhotoAdapter proxyProvideViewModel(ImageGalleryViewModelModule instance,
            AdaptersByClass adaptersByClass) {
        return gs.f_2.e(instance.createPhotoAdapter(adaptersByClass));
    }

    @Override
    public PhotoAdapter get() {
        return proxyProvideViewModel(module, modelProvider.get());
    }
}
