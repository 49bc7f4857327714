/*
 * Wraps EncryptedPreferences in the SharedPreferences shape, so code that expects that interface
 * can read and write encrypted strings and longs, test for keys and remove keys. Every other type,
 * the whole-map read, clear and change listeners throw NotImplementedError. The editor keeps no
 * pending state. Each put or remove goes straight to the delegate, so apply and commit have no
 * batch to flush.
 */
package com.evtetec.drm

import android.content.SharedPreferences

class SharedPreferencesAdapter(private val delegate: EncryptedPreferences) :
  EncryptedSharedPreferences {
  override fun getAll(): MutableMap<String, *> =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement getAll()")

  /**
   * defValue is ignored; a missing key throws from the delegate instead of returning the default.
   */
  override fun getString(key: String, defValue: String?): String? =
    delegate.getString(key)

  override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String> =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement getStringSet(String?, MutableSet<String>?)")

  override fun getInt(key: String?, defValue: Int): Int =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement getInt(String?, Int)")

  /**
   * defValue is ignored here too, and the stored bytes are converted by the delegate's toLong
   * helper.
   */
  override fun getLong(key: String, defValue: Long): Long =
    delegate.getLong(key)

  override fun getFloat(key: String, defValue: Float): Float =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement getFloat(String?, Float)")

  override fun getBoolean(key: String?, defValue: Boolean): Boolean =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement getBoolean(String?, Boolean)")

  override fun contains(key: String) =
    delegate.contains(key)

  /**
   * A new editor is created on each call, and it only forwards to the shared delegate.
   */
  override fun edit(): SharedPreferences.Editor {
    // Writes go straight to the delegate, so apply and commit have nothing left to do.
    return object : SharedPreferences.Editor {
      override fun apply() {}

      override fun clear(): SharedPreferences.Editor =
        throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement clear()")

      /**
       * Returns true even when the delegate's asynchronous disk write later fails.
       */
      override fun commit() = true

      override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor =
        throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement putBoolean(String?, Boolean)")

      override fun putFloat(key: String, value: Float): SharedPreferences.Editor =
        throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement putFloat(String?, Float)")

      override fun putInt(key: String, value: Int): SharedPreferences.Editor =
        throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement putInt(String?, Int)")

      override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        delegate.putLong(key, value)
        // Returning this keeps the usual chained editor calls working.
        return this
      }

      override fun putString(key: String, value: String?): SharedPreferences.Editor {
        // A null value throws IllegalArgumentException.
        delegate.putString(key, requireNotNull(value))
        return this
      }

      override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor =
        throw NotImplementedError("${EncryptedPreferences::class.simpleName} does not implement putStringSet(String?, MutableSet<String>?)")

      override fun remove(key: String): SharedPreferences.Editor {
        // The key is removed at once, before apply or commit is called.
        delegate.remove(key)
        return this
      }
    }
  }

  /**
   * No listener can be added, so code that relies on change callbacks fails at registration.
   */
  override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener): Unit =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName}does not implement registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener)")

  override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener): Unit =
    throw NotImplementedError("${EncryptedPreferences::class.simpleName}does not implement unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener)")
}
