package com.evtetec.drm

import android.content.SharedPreferences

/**
 * Returns a value of at least 1, or else throws IllegalStateException.
 */
fun getLong(preferences: SharedPreferences, key: String) =
  preferences.getPositiveLong(key)

// Missing, zero and negative values all fail the check.
private fun SharedPreferences.getPositiveLong(key: String) =
  getLong(key, 0L).coerceAtLeast(0L).also { check(0L < it) }
