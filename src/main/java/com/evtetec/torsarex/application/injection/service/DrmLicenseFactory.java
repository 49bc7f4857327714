/*
 * Supplies the AesGcmCipher that DrmServiceModule.provideAssetEncryptionService builds from a
 * SecretKey and an integer tag length, both resolved from providers on each get() call.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.AesGcmCipher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.SecretKey;

import javax.inject.Provider;

/**
 * A factory that provides the DRM asset cipher.
 */
public final class DrmLicenseFactory implements Factory<AesGcmCipher> {
    private final DrmServiceModule module;
    private final Provider<SecretKey> keyProvider;
    /**
     * Boxed Integer that becomes the int tagLength, so this provider must not return null.
     */
    private final Provider<Integer> lengthProvider;

    public DrmLicenseFactory(DrmServiceModule module,
                             Provider<SecretKey> keyProvider,
                             Provider<Integer> lengthProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.lengthProvider = lengthProvider;
    }

    @Override
    public AesGcmCipher get() {
        // The key is resolved first; unboxing the Integer into provideDrmLicense's int parameter
        // then throws NullPointerException on a null value, before the module is reached.
        return provideDrmLicense(module, keyProvider.get(), lengthProvider.get());
    }

    public static DrmLicenseFactory create(DrmServiceModule module,
                                          Provider<SecretKey> keyProvider,
                                          Provider<Integer> lengthProvider) {
        // Keeps the three arguments as they are; nothing is resolved yet.
        return new DrmLicenseFactory(module, keyProvider, lengthProvider);
    }

    /**
     * The module is called with only the key and tag length, and its result passes through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static AesGcmCipher provideDrmLicense(DrmServiceModule instance,
                                                 SecretKey key,
                                                 int tagLength) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetEncryptionService(key, tagLength));
    }
}
