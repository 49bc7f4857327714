/*
 * Obtains a javax.crypto SecretKey by handing a KeyStoreRepository to
 * DrmServiceModule.provideAssetSecretKey. get() reads the repository provider each time and
 * delegates to the static provideSecretKey.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.KeyStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.SecretKey;

import javax.inject.Provider;

public final class SecretKeyFactory implements Factory<SecretKey> {
    private final DrmServiceModule module;
    private final Provider<KeyStoreRepository> drmProvider;

    public SecretKeyFactory(DrmServiceModule module, Provider<KeyStoreRepository> drmProvider) {
        this.module = module;
        this.drmProvider = drmProvider;
    }

    public static SecretKeyFactory create(DrmServiceModule module, Provider<KeyStoreRepository> drmProvider) {
        return new SecretKeyFactory(module, drmProvider);
    }

    /**
     * If the module returns null, Preconditions.checkNotNullFromProvides throws a
     * NullPointerException rather than pass a null key onward.
     */
    public static SecretKey provideSecretKey(DrmServiceModule module, KeyStoreRepository drm) {
        return Preconditions.checkNotNullFromProvides(module.provideAssetSecretKey(drm));
    }

    @Override
    public SecretKey get() {
        return provideSecretKey(module, drmProvider.get());
    }
}
