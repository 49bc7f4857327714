/*
 * Keeps one KeyStore, loaded when the repository is built, and guards every public method with the
 * repository's lock so lookups, creation and deletion never interleave. getOrCreateSecretKey
 * reuses a stored SecretKey or else generates a 256-bit AES key and stores it with GCM, no-padding
 * protection.
 */
package com.evtetec.drm

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * A repository for managing certificates and [SecretKey]s in a [KeyStore]
 *
 * @param keystoreProvider Type of the [KeyStore] that is loaded
 */
class KeyStoreRepository(private val keystoreProvider: String = ANDROID_KEY_STORE) {

    companion object {
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }

    /**
     * load(null) initializes the store without an input stream; entries cannot be read or written
     * before it.
     */
    private val keyStore = KeyStore.getInstance(keystoreProvider)
        .apply { load(null) }

    @Synchronized
    fun containsKey(alias: String) = keyStore.containsAlias(alias)

    @Synchronized
    fun deleteKey(alias: String) {
        val certificate = getCertificate(alias)

        // An entry is removed only when the alias returns a certificate; otherwise nothing
        // happens.
        if (certificate != null) {
            keyStore.deleteEntry(alias)
        }
    }

    /**
     * Creates a [KeyStore] entry, generates a Key and returns it
     */
    @Synchronized
    fun createKey(alias: String): SecretKey {
        val aesKeyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)

        aesKeyGenerator.init(256)

        val secretKey = aesKeyGenerator.generateKey()

        val protectionParameter = KeyProtection.Builder(
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()

        // The returned key is the generated in-memory instance, not one read back from the store.
        keyStore.setEntry(alias, KeyStore.SecretKeyEntry(secretKey), protectionParameter)

        return secretKey
    }

    @Synchronized
    fun getCertificate(alias: String): X509Certificate? = keyStore.getCertificate(alias) as? X509Certificate

    @Synchronized
    fun getSecretKey(alias: String): SecretKey? =
        keyStore.getKey(alias, null) as? SecretKey

    @Synchronized
    fun getOrCreateSecretKey(alias: String): SecretKey =
        when {
            // An alias that exists but holds no SecretKey gets a new key written over it.
            containsKey(alias) -> getSecretKey(alias) ?: createKey(alias)
            else -> createKey(alias)
        }
}
