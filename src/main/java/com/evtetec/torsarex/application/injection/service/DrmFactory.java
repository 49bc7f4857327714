/*
 * Supplies the KeyStoreRepository from DrmServiceModule, which needs no further inputs. get
 * delegates to the static provide on every call, and this class keeps no instance of its own.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.KeyStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrmFactory implements Factory<KeyStoreRepository> {
    private final DrmServiceModule module;

    public DrmFactory(DrmServiceModule drmServiceModule) {
        this.module = drmServiceModule;
    }

    public static DrmFactory create(DrmServiceModule drmServiceModule) {
        return new DrmFactory(drmServiceModule);
    }

    /**
     * Rejects a null module result with a NullPointerException.
     */
    public static KeyStoreRepository provide(DrmServiceModule drmServiceModule) {
        return Preconditions.checkNotNullFromProvides(drmServiceModule.provideKeyStoreRepository());
    }

    @Override
    public KeyStoreRepository get() {
        return provide(this.module);
    }
}
