package com.evtetec.prinotia.viewmodel

/**
 * Any when expression over this enum must cover both constants.
 */
internal enum class ErrorSource {
    SECTION,
    FEED
}
