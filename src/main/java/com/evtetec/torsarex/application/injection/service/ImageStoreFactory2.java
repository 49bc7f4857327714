package com.evtetec.torsarex.application.injection.service;

import com.evtetec.net.RetrofitClient;
import com.evtetec.store.image.ImageDownloadApi;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the ImageDownloadApi, built from a RetrofitClient through ImageStoreModule.
 */
public final class ImageStoreFactory2 implements d_2<ImageDownloadApi> {
    private final ImageStoreModule module;

    private final b_2<RetrofitClient> clientProvider;

    public ImageStoreFactory2(ImageStoreModule imageStoreModule, b_2<RetrofitClient> provider) {
        this.module = imageStoreModule;
        this.clientProvider = provider;
    }

    public static ImageStoreFactory2 create(ImageStoreModule imageStoreModule, b_2<RetrofitClient> provider) {
        return new ImageStoreFactory2(imageStoreModule, provider);
    }

    /**
     * Static so a caller with a resolved client can build the api without creating a factory or a
     * provider.
     */
    public static ImageDownloadApi provide(ImageStoreModule imageStoreModule, RetrofitClient retrofitClient) {
        return f_2.e(imageStoreModule.provideImageDownloadApi(retrofitClient));
    }

    @Override
    public ImageDownloadApi get() {
        return provide(this.module, this.clientProvider.get());
    }
}
