/*
 * Keeps byte values encrypted in an app-private SharedPreferences file. Writing encrypts the
 * value, stores the ciphertext and its IV as two uncompressed zip entries, and saves the Base64 of
 * that zip as a string. Reading reverses each step in order. The long and string helpers convert
 * to and from bytes and then take the same path.
 */
package com.evtetec.drm

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import util.toLong
import util.toByteArray
import util.toUtf8Bytes

class EncryptedPreferences(
  context: Context,
  fileName: String,
  private val encryptionService: AesGcmCipher
) {
  private val preferences =
    context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)

  /**
   * STORED entries need their size, compressed size and CRC set before putNextEntry, or
   * ZipOutputStream throws.
   */
  private fun createZipEntry(name: String, value: ByteArray) =
    ZipEntry(name).apply {
      method = ZipEntry.STORED
      size = value.size.toLong()
      compressedSize = size
      crc = CRC32().also { it.update(value) }.value
    }

  private fun unpackPayload(zip: ByteArray): EncryptedData =
    ZipInputStream(ByteArrayInputStream(zip)).use { inputStream ->
      val entries = sequence {
        var nextEntry = inputStream.nextEntry
        while (nextEntry != null) {
          // An entry is read into a single byte array, so its size must fit in an Int.
          check(nextEntry.size <= Int.MAX_VALUE)
          val entryBytes = ByteArray(nextEntry.size.toInt())
          inputStream.read(entryBytes)
          inputStream.closeEntry()
          yield(nextEntry.name to entryBytes)
          nextEntry = inputStream.nextEntry
        }
      }.associate { it }

      // A payload without a DATA or CIPHER_IV entry throws IllegalArgumentException.
      EncryptedData(
        data = requireNotNull(entries[DATA_TAG]),
        cipherInitializationVector = requireNotNull(entries[CIPHER_IV_TAG]),
      )
    }

  // The ciphertext and its IV are stored as two uncompressed zip entries.
  private fun packPayload(payload: EncryptedData): ByteArray =
    ByteArrayOutputStream().use { outputStream ->
      ZipOutputStream(outputStream).use { zipOutputStream ->
        zipOutputStream.setLevel(ZipEntry.STORED)
        zipOutputStream.putNextEntry(createZipEntry(DATA_TAG, payload.getData()))
        zipOutputStream.write(payload.getData())
        // Starting the IV entry implicitly closes the DATA entry, so only the last entry needs an
        // explicit closeEntry.
        zipOutputStream.putNextEntry(
          createZipEntry(CIPHER_IV_TAG, payload.getCipherInitializationVector())
        )
        zipOutputStream.write(payload.getCipherInitializationVector())
        zipOutputStream.closeEntry()
        zipOutputStream.close()
      }
      outputStream.toByteArray()
    }

  /**
   * Each call encrypts with a new IV, so storing the same value twice gives different strings.
   */
  fun putBytes(key: String, value: ByteArray) {
    val encodedPayload =
      Base64.encodeToString(
        packPayload(encryptionService.encrypt(value)),
        Base64.DEFAULT
      )
    // apply updates memory at once and writes to disk asynchronously without reporting failure.
    preferences.edit().putString(key, encodedPayload).apply()
  }

  fun getBytes(key: String): ByteArray {
    // A missing key returns the blank default, which fails the next check with
    // IllegalStateException.
    val encoded = checkNotNull(preferences.getString(key, ""))
    check(encoded.isNotBlank())
    val bytes = Base64.decode(encoded, Base64.DEFAULT)
    val payload = unpackPayload(bytes)
    return encryptionService.decrypt(payload.getData(), payload.getCipherInitializationVector())
  }

  fun contains(key: String) = preferences.contains(key)

  fun getLong(key: String): Long = getBytes(key).toLong()

  fun putLong(key: String, l: Long) = putBytes(key, l.toByteArray())

  fun remove(key: String) = preferences.edit().remove(key).apply()

  /**
   * Kotlin decodes these bytes as UTF-8, matching putString.
   */
  fun getString(key: String): String = String(getBytes(key))

  fun putString(key: String, value: String) = putBytes(key, value.toUtf8Bytes())

  companion object {
    private const val DATA_TAG = "DATA"
    private const val CIPHER_IV_TAG = "CIPHER_IV"
  }
}
