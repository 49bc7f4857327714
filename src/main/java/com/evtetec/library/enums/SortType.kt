/*
 * Sort orders, each carrying a string value identical to its constant name.
 */
package com.evtetec.library.enums

enum class SortType (val value: String) {
    RECENTLY_SAVED("RECENTLY_SAVED"),
    DOWNLOADED("DOWNLOADED"),
    RECENTLY_VIEWED("RECENTLY_VIEWED"),
    NEWEST_FIRST("NEWEST_FIRST"),
    OLDEST_FIRST("OLDEST_FIRST")
}
