package com.torsarex.util

import okio.buffer
import okio.source

/**
 * Get a file from resources folder
 */
fun String.readResource(): String {
    // Uses the system class loader; a missing resource gives an empty string.
    return ClassLoader.getSystemResourceAsStream(this)
            ?.let { inputStream -> inputStream.source().buffer() }
            ?.use { it.readUtf8() } ?: ""
}
