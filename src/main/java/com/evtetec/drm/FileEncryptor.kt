package com.evtetec.drm

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Generic interface to encrypt and decrypt files.  Notice that it only exposes InputStreams both for the decrypt method and for the
 * encrypted input.  This allows for operations on streams rather than requiring everything to be in memory
 */
interface FileEncryptor {
    /**
     * Encrypts the data in the [source] input stream.
     *
     * @param source - Stream that returns the data that should be encrypted.
     * @param destination - File that will be used to store the encrypted data
     *
     * @return - Returns the initialization value for the cipher data. This needs to be stored for future decryption use
     */
    @Throws(FileNotFoundException::class)
    fun encryptStream(source: InputStream, destination: File): ByteArray

    /**
     * Returns a stream of decrypted data
     *
     * @param source - Source of the encrypted data
     * @param initializationVector - The initialization value needed to decrypt the data.
     *
     * @return - Returns the stream of decrypted data.
     */
    fun decryptStream(source: File, initializationVector: ByteArray?): InputStream
}
