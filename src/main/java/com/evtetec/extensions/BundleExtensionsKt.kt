/*
 * Reads a required bundle string, throwing IllegalArgumentException when it is null.
 */
package com.evtetec.extensions

import android.os.Bundle

fun Bundle.requireString(name: String): String = requireNotNull(getString(name)) {
    "Missing required value for key: $name"
}
