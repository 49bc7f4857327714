package com.evtetec.api.unison.raw

/**
 * value is the lowercase wire string of a date's semantic, for example "relative" for RELATIVE.
 */
enum class DateSemantic(val value: String) {
    RELATIVE("relative"),
    ABSOLUTE("absolute")
}
