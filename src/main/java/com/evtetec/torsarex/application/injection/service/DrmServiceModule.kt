/*
 * Builds the encryption keys, ciphers, encrypted preference store and offline entitlement
 * repository, without holding any state of its own. Each method builds only from its arguments, so
 * a caller chains them: a KeyStoreRepository supplies secret keys by alias, an AesGcmCipher built
 * on one of those keys protects the EncryptedPreferences, and that store, wrapped in a
 * SharedPreferencesAdapter, backs both the install-id repository and the entitlement repository.
 * The install id, turned into a string, then feeds the file cipher from provideEncryptionService.
 */
package com.evtetec.torsarex.application.injection.service

import android.app.Application
import com.evtetec.drm.AesGcmCipher
import com.evtetec.drm.EncryptedPreferences
import com.evtetec.drm.FileEncryptor
import com.evtetec.drm.KeyStoreRepository
import com.evtetec.drm.OfflineEntitlementRepository
import com.evtetec.drm.SecurityInstallIdRepository
import com.evtetec.drm.SharedPreferencesAdapter
import util.toUtf8Bytes
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKey

class DrmServiceModule {
    /**
     * Constructs a new KeyStoreRepository on every call, so callers that need one shared instance
     * must keep the result themselves.
     */
    fun provideKeyStoreRepository(): KeyStoreRepository {
        return KeyStoreRepository()
    }

    fun getLargeBufferSize(): Int {
        return 8192
    }

    fun getSmallBufferSize(): Int {
        return 512
    }

    /**
     * The store is named by PREFERENCES_STORE_KEY and its contents are protected by whichever
     * AesGcmCipher is passed in, for example the one from provideAssetEncryptionService.
     */
    fun provideEncryptedSharedPreferences(
        application: Application,
        assetEncryptionService: AesGcmCipher
    ): EncryptedPreferences {
        return EncryptedPreferences(
            application,
            PREFERENCES_STORE_KEY,
            assetEncryptionService
        )
    }

    /**
     * wallClockDuration is passed through unchanged. With getEntitlementDurationMillis it is
     * 259,200,000 ms. The key-pair alias, certificate alias and domain all come from the companion
     * object.
     */
    fun provideOfflineEntitlementRepository(
        keyStoreRepository: KeyStoreRepository,
        installIdRepository: SecurityInstallIdRepository,
        encryptedSharedPreferences: EncryptedPreferences,
        wallClockDuration: Long
    ): OfflineEntitlementRepository {
        return OfflineEntitlementRepository(
            keyStoreRepository,
            installIdRepository,
            SharedPreferencesAdapter(encryptedSharedPreferences),
            ASSET_KEY_PAIR_ALIAS,
            OFFLINE_USER_ENTITLEMENT_ALIAS,
            CERTIFICATE_DOMAIN,
            wallClockDuration
        )
    }

    /**
     * The asset key and the preferences key below use different aliases, so they are looked up as
     * separate key store entries.
     */
    fun provideAssetSecretKey(keyStoreRepository: KeyStoreRepository): SecretKey {
        return keyStoreRepository.getOrCreateSecretKey(ASSET_KEY_ALIAS)
    }

    fun providePreferencesSecretKey(keyStoreRepository: KeyStoreRepository): SecretKey {
        return keyStoreRepository.getOrCreateSecretKey(PREFERENCES_KEY_ALIAS)
    }

    /**
     * Its UTF-8 bytes become the second argument of the cipher built in provideEncryptionService.
     */
    fun getInstallIdString(repository: SecurityInstallIdRepository): String {
        return repository.installId.toString()
    }

    fun provideInstallIdRepository(encryptedSharedPreferences: EncryptedPreferences): SecurityInstallIdRepository {
        return SecurityInstallIdRepository(SharedPreferencesAdapter(encryptedSharedPreferences))
    }

    // Offline entitlements stay valid for three days of wall-clock time.
    fun getEntitlementDurationMillis(): Long {
        // 3 × 86,400,000 ms per day = 259,200,000 ms.
        return TimeUnit.DAYS.toMillis(3)
    }

    /**
     * Passes the install id's UTF-8 bytes where provideAssetEncryptionService passes null, and
     * returns the cipher typed only as FileEncryptor.
     */
    fun provideEncryptionService(
        secretKey: SecretKey,
        installId: String,
        bufferSize: Int
    ): FileEncryptor {
        return AesGcmCipher(secretKey, installId.toUtf8Bytes(), bufferSize)
    }

    fun provideAssetEncryptionService(
        secretKey: SecretKey,
        bufferSize: Int
    ): AesGcmCipher {
        // Builds the cipher with null as the second argument. The concrete AesGcmCipher type is
        // returned because provideEncryptedSharedPreferences requires it.
        return AesGcmCipher(secretKey, null, bufferSize)
    }

    /**
     * The aliases are public so other code can refer to the same entries. CERTIFICATE_DOMAIN is
     * private and is read only by provideOfflineEntitlementRepository.
     */
    companion object {
        private const val CERTIFICATE_DOMAIN = "media-publisher.example"
        const val ASSET_KEY_PAIR_ALIAS = "key-pair-assets"
        const val OFFLINE_USER_ENTITLEMENT_ALIAS = "certificate-offline-entitlement"
        const val ASSET_KEY_ALIAS = "secret-key-assets"
        const val PREFERENCES_STORE_KEY = "secure-preferences"
        const val PREFERENCES_KEY_ALIAS = "secret-key-preferences"
    }
}
