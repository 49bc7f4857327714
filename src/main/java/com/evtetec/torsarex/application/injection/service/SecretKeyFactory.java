package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.KeyStoreRepository;

import gs.d_2;
import gs.f_2;

import javax.crypto.SecretKey;

import ws.b_2;

public final class SecretKeyFactory implements d_2<SecretKey> {
    private final DrmServiceModule module;
    private final b_2<KeyStoreRepository> drmProvider;

    public SecretKeyFactory(DrmServiceModule module, b_2<KeyStoreRepository> drmProvider) {
        this.module = module;
        this.drmProvider = drmProvider;
    }

    public static SecretKeyFactory create(DrmServiceModule module, b_2<KeyStoreRepository> drmProvider) {
        return new SecretKeyFactory(module, drmProvider);
    }

    /**
     * Derives the asset SecretKey from the KeyStoreRepository. The repository is fetched anew on
     * each get(), and the factory holds no key between calls.
     */
    public static SecretKey provideSecretKey(DrmServiceModule module, KeyStoreRepository drm) {
        return f_2.e(module.provideAssetSecretKey(drm));
    }

    @Override
    public SecretKey get() {
        return provideSecretKey(module, drmProvider.get());
    }
}
