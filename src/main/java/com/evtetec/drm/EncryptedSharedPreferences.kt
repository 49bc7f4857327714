package com.evtetec.drm

import android.content.SharedPreferences

/**
 * Interface to provide types operations guarantees to be [SharedPreferences] with all values stored in it are encrypted
 */
interface EncryptedSharedPreferences : SharedPreferences
