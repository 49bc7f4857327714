package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.AesGcmCipher;

import gs.d_2;
import gs.f_2;

import javax.crypto.SecretKey;

import ws.b_2;

/**
 * A factory that provides the DRM asset cipher.
 */
public final class DrmLicenseFactory implements d_2<AesGcmCipher> {
    private final DrmServiceModule module;
    private final b_2<SecretKey> keyProvider;
    private final b_2<Integer> lengthProvider;

    public DrmLicenseFactory(DrmServiceModule module,
                             b_2<SecretKey> keyProvider,
                             b_2<Integer> lengthProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.lengthProvider = lengthProvider;
    }

    /**
     * lengthProvider yields an Integer that is unboxed to the int tagLength; a null value throws
     * NullPointerException before the module runs.
     */
    @Override
    public AesGcmCipher get() {
        return provideDrmLicense(module, keyProvider.get(), lengthProvider.get());
    }

    public static DrmLicenseFactory create(DrmServiceModule module,
                                          b_2<SecretKey> keyProvider,
                                          b_2<Integer> lengthProvider) {
        return new DrmLicenseFactory(module, keyProvider, lengthProvider);
    }

    /**
     * The module is called with only the key and tag length, and its result passes through f_2.e
     * before it is returned.
     */
    public static AesGcmCipher provideDrmLicense(DrmServiceModule instance,
                                                 SecretKey key,
                                                 int tagLength) {
        return f_2.e(instance.provideAssetEncryptionService(key, tagLength));
    }
}
