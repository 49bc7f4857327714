package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.FileEncryptor;

import gs.d_2;
import gs.f_2;

import javax.crypto.SecretKey;

import ws.b_2;

/**
 * A factory that provides the DRM file encryptor.
 */
public final class DrmSessionFactory implements d_2<FileEncryptor> {
    private final DrmServiceModule module;
    private final b_2<SecretKey> keyProvider;
    /**
     * Supplies the string that reaches the module as iv.
     */
    private final b_2<String> sessionProvider;
    private final b_2<Integer> limitProvider;

    public DrmSessionFactory(DrmServiceModule module,
                             b_2<SecretKey> keyProvider,
                             b_2<String> sessionProvider,
                             b_2<Integer> limitProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.sessionProvider = sessionProvider;
        this.limitProvider = limitProvider;
    }

    /**
     * limitProvider yields an Integer that is unboxed to the int size; a null there throws
     * NullPointerException before the module is called.
     */
    @Override
    public FileEncryptor get() {
        return provideDrmSession(module, keyProvider.get(),
                sessionProvider.get(), limitProvider.get());
    }

    public static DrmSessionFactory create(DrmServiceModule module,
                                           b_2<SecretKey> keyProvider,
                                           b_2<String> sessionProvider,
                                           b_2<Integer> limitProvider) {
        return new DrmSessionFactory(module, keyProvider,
                sessionProvider, limitProvider);
    }

    /**
     * Values reach the module in the order key, iv, size, and its result passes through f_2.e.
     */
    public static FileEncryptor provideDrmSession(DrmServiceModule instance,
                                                  SecretKey key,
                                                  String iv,
                                                  int size) {
        return f_2.e(instance.provideEncryptionService(key,
                iv, size));
    }
}
