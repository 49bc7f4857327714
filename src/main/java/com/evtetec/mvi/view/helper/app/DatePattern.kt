package com.evtetec.mvi.view.helper.app

/**
 * Enumeration of SimpleDateFormat patterns.
 */
enum class DatePattern(val pattern: String) {
    /**
     * The quoted 'Z' is printed as a literal, not taken from the time zone, so the formatter must
     * be set to UTC for it to be true.
     */
    UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),                // Friendly ISO 8601
    UTC_SECONDS_FRACTION("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), // Friendly ISO 8601 (with subsecond support)
    // "MMM dd, yyyy" - e.g. "May 19, 1977"
    SHORT_MONTH_DAY_YEAR("MMM dd',' yyyy"),
    // "MM/dd/yyyy" - e.g. "05/19/1977"
    NUMERIC_MONTH_DAY_YEAR("MM/dd/yyyy"),
    // "MMMM dd, yyyy" - e.g. "May 19, 1977"
    FULL_MONTH_DAY_YEAR("MMMM dd',' yyyy"),
    SHORT_MONTH_YEAR("MMM yyyy"), // e.g. "May 1977"
    MONTH_YEAR("MM yyyy"), // e.g. "05 1977"
    FULL_MONTH_YEAR("MMMM yyyy"), // e.g. May 1977
    SHORT_MONTH_DAY("MMM d"), // e.g. "May 19"
    SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM("MMM d, h:mm a"), // e.g. "May 19, 3:05 PM"
    HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR("h:mm a, MMMM dd, yyyy"), // e.g. "3:05 PM, May 19, 1977"
    SHORT_HOUR_MINUTES_AM_PM("h:mm a") // e.g. "3:05 PM"
}
