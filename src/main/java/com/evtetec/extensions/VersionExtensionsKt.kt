package com.evtetec.extensions

import android.os.Build

/**
 * Get the current device SDK Version
 *
 * @see [android.os.Build.VERSION.SDK_INT]
 */
fun getSdkVersion(): Int {
    return Build.VERSION.SDK_INT
}

fun alwaysFalse(): Boolean = false

/**
 * The receiver is ignored, and the result is always null.
 */
fun <T> T.alwaysNull(): T? = null
