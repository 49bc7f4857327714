/*
 * Supplies ImageDownloadApi by passing a RetrofitClient to ImageStoreModule.provideImageFileApi.
 * The get method reads the client provider and routes through the static provide, so each get is
 * one provider read and one module call.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;
import com.evtetec.store.image.ImageDownloadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageStoreFactory2 implements Factory<ImageDownloadApi> {
    private final ImageStoreModule module;

    private final Provider<RetrofitClient> clientProvider;

    public ImageStoreFactory2(ImageStoreModule imageStoreModule, Provider<RetrofitClient> provider) {
        this.module = imageStoreModule;
        this.clientProvider = provider;
    }

    public static ImageStoreFactory2 create(ImageStoreModule imageStoreModule, Provider<RetrofitClient> provider) {
        return new ImageStoreFactory2(imageStoreModule, provider);
    }

    /**
     * Usable without a factory instance when the caller already holds a client. A null module
     * result throws NullPointerException.
     */
    public static ImageDownloadApi provide(ImageStoreModule imageStoreModule, RetrofitClient retrofitClient) {
        return Preconditions.checkNotNullFromProvides(imageStoreModule.provideImageFileApi(retrofitClient));
    }

    @Override
    public ImageDownloadApi get() {
        return provide(this.module, this.clientProvider.get());
    }
}
