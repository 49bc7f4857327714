package com.evtetec.drm

/**
 * Pairs ciphertext with the initialization vector needed to decrypt it; both arrays are returned
 * without copying.
 */
class EncryptedData(
    private val data: ByteArray,
    private val cipherInitializationVector: ByteArray
) {

    /**
     * The initialization vector that is needed alongside the key to decrypt [data].
     */
    fun getCipherInitializationVector(): ByteArray = cipherInitializationVector

    /**
     * The encrypted data
     */
    fun getData(): ByteArray = data
}
