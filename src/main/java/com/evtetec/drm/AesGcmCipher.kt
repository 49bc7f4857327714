/*
 * Encrypts and decrypts byte arrays, streams and files with AES-GCM under one fixed key, and binds
 * an optional install id to each ciphertext as additional authenticated data. Every public path
 * goes through one of two stream helpers. Encryption lets the cipher make a fresh IV and hands it
 * back to the caller. Decryption needs that same IV passed back in. A ciphertext only decrypts
 * with the same key, the same IV and the same install id, or no install id on both sides.
 */
package com.evtetec.drm

import android.os.Build
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AesGcmCipher(
  private val secretKey: SecretKey,
  private val installId: ByteArray?,
  readAndWriteBufferSize: Int = 4 * 1024,
  private val assetEncryptionSpecification: String = "AES/GCM/NoPadding",
  private val gcmSpecificationLength: Int = 128,
) : FileEncryptor {

  /**
   * On API 26 and 27 the size is raised to at least 2048, so 1024 becomes 2048 there but stays
   * 1024 on other versions.
   */
  private val rwBufferSize = when (Build.VERSION.SDK_INT) {
    Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> readAndWriteBufferSize.coerceAtLeast(2 * 1024)
    else -> readAndWriteBufferSize
  }

  init {
    // On API 26 and 27 the raise always yields a positive size, so only other versions can fail
    // here.
    require(rwBufferSize > 0) { "Cannot have a buffer of size $rwBufferSize" }
  }

  private fun createDecryptCipher(initializationVector: ByteArray): Cipher {
    return Cipher.getInstance(assetEncryptionSpecification).apply {
      init(
        Cipher.DECRYPT_MODE,
        secretKey,
        GCMParameterSpec(gcmSpecificationLength, initializationVector)
      )
      // AAD must be supplied after init and before any data is processed, and it must match the
      // bytes used at encryption or GCM authentication fails.
      installId?.let { updateAAD(it) }
    }
  }

  private fun createEncryptCipher(installId: ByteArray?) = Cipher.getInstance(assetEncryptionSpecification).apply {
    // No IV is passed, so the provider generates a new one for each call; it is read back from the
    // cipher after encryption.
    init(Cipher.ENCRYPT_MODE, secretKey)
    installId?.let { updateAAD(it) }
  }

  private fun decryptToStream(
    input: InputStream,
    output: OutputStream,
    initializationVector: ByteArray
  ) {
    val cipher = createDecryptCipher(initializationVector)
    val outputStream =
      DrmCipherInputStream(input, cipher, rwBufferSize).also {
        it.copyTo(output, rwBufferSize)
      }
    outputStream.close()
  }

  private fun encryptToStream(
    source: InputStream,
    destination: OutputStream
  ): ByteArray {
    val cipher = createEncryptCipher(installId)
    val encryptionStream =
      CipherOutputStream(BufferedOutputStream(destination), cipher)
    try {
      source.copyTo(encryptionStream, rwBufferSize)
      encryptionStream.flush()
    } finally {
      // Closing runs the final cipher step, which writes the 16-byte tag from the 128-bit setting,
      // and also closes the destination.
      encryptionStream.close()
    }
    return cipher.iv
  }

  private fun decryptStream(source: InputStream, initializationVector: ByteArray): InputStream =
    createDecryptCipher(initializationVector).let { cipher ->
      DrmCipherInputStream(source, cipher, rwBufferSize)
    }

  override fun encryptStream(source: InputStream, destination: File) =
    encryptToStream(source, destination.outputStream())

  /**
   * A null IV throws IllegalArgumentException; the returned stream is left open for the caller to
   * read and close.
   */
  override fun decryptStream(source: File, initializationVector: ByteArray?): InputStream =
    decryptStream(
      source.inputStream(),
      requireNotNull(initializationVector)
    )

  fun decrypt(
    source: ByteArray,
    initializationVector: ByteArray
  ): ByteArray {
    val outputStream = ByteArrayOutputStream(source.size)
    decryptToStream(ByteArrayInputStream(source), outputStream, initializationVector)
    return outputStream.toByteArray()
  }

  fun encrypt(source: ByteArray): EncryptedData {
    val outputStream = ByteArrayOutputStream(source.size)
    val initializationVector = encryptToStream(ByteArrayInputStream(source), outputStream)
    return EncryptedData(
      data = outputStream.toByteArray(),
      cipherInitializationVector = initializationVector,
    )
  }
}
