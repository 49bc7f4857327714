package com.evtetec.api.unison.raw

/**
 * value is the lowercase wire string of a date's type, for example "publication" for PUBLICATION.
 */
enum class DateType(val value: String) {
    MODIFIED("modified"),
    PUBLICATION("publication"),
    ISO("iso")
}
