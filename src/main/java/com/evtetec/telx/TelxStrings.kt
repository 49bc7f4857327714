package com.evtetec.telx

/**
 * Returns "0" if this string is "development", otherwise this string.
 */
public fun String.orZeroIfDevelopment(): String {
    // Exact, case-sensitive match, so "Development" is returned unchanged.
    return if (this == "development") "0" else this
}
