package com.evtetec.torsarex.application.injection.service;

import com.evtetec.drm.EncryptedPreferences;
import com.evtetec.drm.KeyStoreRepository;
import com.evtetec.drm.OfflineEntitlementRepository;
import com.evtetec.drm.SecurityInstallIdRepository;

import gs.d_2;
import gs.f_2;

import ws.b_2;

public final class OfflineEntitlementRepositoryFactory implements d_2<OfflineEntitlementRepository> {
    private final DrmServiceModule module;
    /**
     * Supplies the KeyStoreRepository, despite the install-like name.
     */
    private final b_2<KeyStoreRepository> installProvider;
    private final b_2<SecurityInstallIdRepository> installIdProvider;
    /**
     * Supplies the EncryptedPreferences, the type DrmManagerFactory produces.
     */
    private final b_2<EncryptedPreferences> drmManagerProvider;
    /**
     * Held as a boxed Long to match the source type, and unboxed in get().
     */
    private final b_2<Long> userIdProvider;

    public OfflineEntitlementRepositoryFactory(DrmServiceModule module, b_2<KeyStoreRepository> installProvider, b_2<SecurityInstallIdRepository> installIdProvider, b_2<EncryptedPreferences> drmManagerProvider, b_2<Long> userIdProvider) {
        this.module = module;
        this.installProvider = installProvider;
        this.installIdProvider = installIdProvider;
        this.drmManagerProvider = drmManagerProvider;
        this.userIdProvider = userIdProvider;
    }

    public static OfflineEntitlementRepositoryFactory create(DrmServiceModule module, b_2<KeyStoreRepository> installProvider, b_2<SecurityInstallIdRepository> installIdProvider, b_2<EncryptedPreferences> drmManagerProvider, b_2<Long> userIdProvider) {
        return new OfflineEntitlementRepositoryFactory(module, installProvider, installIdProvider, drmManagerProvider, userIdProvider);
    }

    /**
     * Takes the user id as a primitive long, so no null can reach the module through this path.
     */
    public static OfflineEntitlementRepository provideOfflineEntitlementRepository(DrmServiceModule module, KeyStoreRepository install, SecurityInstallIdRepository installId, EncryptedPreferences drmManager, long userId) {
        return f_2.e(module.provideOfflineEntitlementRepository(install, installId, drmManager, userId));
    }

    @Override
    public OfflineEntitlementRepository get() {
        // longValue() unboxes the user id. A null from userIdProvider throws NullPointerException
        // here, before the module runs.
        return provideOfflineEntitlementRepository(module, installProvider.get(), installIdProvider.get(), drmManagerProvider.get(), userIdProvider.get().longValue());
    }
}
