/*
 * Tells apart errors from a section and errors from the feed.
 */
package com.evtetec.prinotia.viewmodel

enum class ErrorSource {
    SECTION,
    FEED
}
