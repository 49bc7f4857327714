/*
 * Produces a PhotoContentTransformer from an AdaptersByClass value through
 * ImageGalleryViewModelModule.createPhotoAdapter, with a null check on the result.
 */
package com.evtetec.gallery.injection;

import app.adapters.AdaptersByClass;

import photos.PhotoContentTransformer;

/**
 * Builds the PhotoContentTransformer through the module from an AdaptersByClass value. That value is fetched
 * on every get() and passed straight to createPhotoAdapter.
 */
public final class ImageGalleryViewModelFactory implements dagger.internal.Factory<PhotoContentTransformer> {
    private final ImageGalleryViewModelModule module;

    /**
     * Supplies the AdaptersByClass argument. It is read on each get(), not when the factory is
     * built.
     */
    private final javax.inject.Provider<AdaptersByClass> modelProvider;

    public ImageGalleryViewModelFactory(ImageGalleryViewModelModule module, javax.inject.Provider<AdaptersByClass> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static ImageGalleryViewModelFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<AdaptersByClass> modelProvider) {
        return new ImageGalleryViewModelFactory(module, modelProvider);
    }

    /**
     * The adaptersByClass argument is not checked here, so a null value reaches
     * createPhotoAdapter. Only a null transformer coming back throws a NullPointerException.
     */
    public static PhotoContentTransformer proxyProvideViewModel(ImageGalleryViewModelModule instance,
            AdaptersByClass adaptersByClass) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPhotoAdapter(adaptersByClass));
    }

    @Override
    public PhotoContentTransformer get() {
        return proxyProvideViewModel(module, modelProvider.get());
    }
}
