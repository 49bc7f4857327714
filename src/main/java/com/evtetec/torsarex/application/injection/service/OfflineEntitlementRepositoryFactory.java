/*
 * Creates the OfflineEntitlementRepository by calling
 * DrmServiceModule.provideOfflineEntitlementRepository with a KeyStoreRepository, a
 * SecurityInstallIdRepository, EncryptedPreferences and a user id. get() reads the four providers
 * in order and unboxes the user id to a primitive long. It then passes everything to the static
 * method, which rejects a null result.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.EncryptedPreferences;
import com.evtetec.drm.KeyStoreRepository;
import com.evtetec.drm.OfflineEntitlementRepository;
import com.evtetec.drm.SecurityInstallIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineEntitlementRepositoryFactory implements Factory<OfflineEntitlementRepository> {
    private final DrmServiceModule module;
    private final Provider<KeyStoreRepository> installProvider;
    private final Provider<SecurityInstallIdRepository> installIdProvider;
    /**
     * Supplies the EncryptedPreferences, the type DrmManagerFactory produces.
     */
    private final Provider<EncryptedPreferences> drmManagerProvider;
    /**
     * Boxed Long source for the user id. If it yields null, get() throws a NullPointerException
     * when it calls longValue().
     */
    private final Provider<Long> userIdProvider;

    public OfflineEntitlementRepositoryFactory(DrmServiceModule module, Provider<KeyStoreRepository> installProvider, Provider<SecurityInstallIdRepository> installIdProvider, Provider<EncryptedPreferences> drmManagerProvider, Provider<Long> userIdProvider) {
        this.module = module;
        this.installProvider = installProvider;
        this.installIdProvider = installIdProvider;
        this.drmManagerProvider = drmManagerProvider;
        this.userIdProvider = userIdProvider;
    }

    public static OfflineEntitlementRepositoryFactory create(DrmServiceModule module, Provider<KeyStoreRepository> installProvider, Provider<SecurityInstallIdRepository> installIdProvider, Provider<EncryptedPreferences> drmManagerProvider, Provider<Long> userIdProvider) {
        return new OfflineEntitlementRepositoryFactory(module, installProvider, installIdProvider, drmManagerProvider, userIdProvider);
    }

    public static OfflineEntitlementRepository provideOfflineEntitlementRepository(DrmServiceModule module, KeyStoreRepository install, SecurityInstallIdRepository installId, EncryptedPreferences drmManager, long userId) {
        return Preconditions.checkNotNullFromProvides(module.provideOfflineEntitlementRepository(install, installId, drmManager, userId));
    }

    @Override
    public OfflineEntitlementRepository get() {
        // longValue() turns the boxed value into the primitive the static method takes; for
        // example, Long 42 becomes 42L. This unboxing runs only after the other three providers
        // have been read.
        return provideOfflineEntitlementRepository(module, installProvider.get(), installIdProvider.get(), drmManagerProvider.get(), userIdProvider.get().longValue());
    }
}
