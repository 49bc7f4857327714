/*
 * Offers small String helpers for blank checks, locale-fixed lowercasing, lenient int parsing and
 * UTF-8 encoding.
 */
package util

import java.util.Locale

inline fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

inline fun String.toLowerDefault(): String = lowercase(Locale.getDefault())

inline fun String.toLowerEnglish(): String = lowercase(Locale.ENGLISH)

/**
 * Null or unparsable text yields null instead of throwing.
 */
inline fun String?.toIntOrNull(): Int? =
    try {
        this?.toInt()
    } catch (e: NumberFormatException) {
        null
    }

inline fun String.toUtf8Bytes() = toByteArray(Charsets.UTF_8)
