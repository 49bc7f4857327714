/*
 * Supplies the FileEncryptor that DrmServiceModule.provideEncryptionService builds from a
 * SecretKey, a String and an integer, with the String reaching the module as iv and the integer as
 * size.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.FileEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.crypto.SecretKey;

import javax.inject.Provider;

/**
 * A factory that provides the DRM file encryptor.
 */
public final class DrmSessionFactory implements Factory<FileEncryptor> {
    private final DrmServiceModule module;
    private final Provider<SecretKey> keyProvider;
    /**
     * Its String becomes the iv argument of provideDrmSession.
     */
    private final Provider<String> sessionProvider;
    /**
     * Boxed Integer that becomes the int size argument, so a null here fails before the module
     * runs.
     */
    private final Provider<Integer> limitProvider;

    public DrmSessionFactory(DrmServiceModule module,
                             Provider<SecretKey> keyProvider,
                             Provider<String> sessionProvider,
                             Provider<Integer> limitProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
        this.sessionProvider = sessionProvider;
        this.limitProvider = limitProvider;
    }

    @Override
    public FileEncryptor get() {
        // Providers are resolved in the order key, iv, size; unboxing the size throws
        // NullPointerException for a null Integer, and no encryptor is kept between calls.
        return provideDrmSession(module, keyProvider.get(),
                sessionProvider.get(), limitProvider.get());
    }

    public static DrmSessionFactory create(DrmServiceModule module,
                                           Provider<SecretKey> keyProvider,
                                           Provider<String> sessionProvider,
                                           Provider<Integer> limitProvider) {
        // Only stores the four arguments.
        return new DrmSessionFactory(module, keyProvider,
                sessionProvider, limitProvider);
    }

    /**
     * Values reach the module in the order key, iv, size, and its result passes through Preconditions.checkNotNullFromProvides.
     */
    public static FileEncryptor provideDrmSession(DrmServiceModule instance,
                                                  SecretKey key,
                                                  String iv,
                                                  int size) {
        return Preconditions.checkNotNullFromProvides(instance.provideEncryptionService(key,
                iv, size));
    }
}
