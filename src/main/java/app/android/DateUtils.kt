/*
 * Parses and formats date strings with DatePattern-based formatters that use US locale and UTC.
 * Output can be switched to the device's default time zone, and raw pattern strings can be mapped
 * back to DatePattern values.
 */
package app.android

import com.evtetec.mvi.view.helper.app.DatePattern
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses in UTC, then delegates to formatDate. For example, with useLocalTimeZone true, an input
 * of 12:00 UTC on a device set to UTC+2 prints as 14:00.
 */
fun convertDate(
    inputDatePattern: DatePattern,
    outputDatePattern: DatePattern,
    inputDateString: String,
    useLocalTimeZone: Boolean
): String {
    val inputDateFormat = createDateFormat(inputDatePattern)
    val inputDate = inputDateFormat.parse(inputDateString)

    // An empty string comes back only when parse yields null; text that cannot be parsed makes
    // parse throw ParseException instead.
    return inputDate?.let { formatDate(outputDatePattern, it, useLocalTimeZone) } ?: ""
}

fun formatDate(
    outputDatePattern: DatePattern,
    inputDate: Date,
    useLocalTimeZone: Boolean
): String {
    val outputDateFormat = createDateFormat(outputDatePattern)
    // Without the flag the output stays in UTC, as set by createDateFormat.
    if (useLocalTimeZone) {
        outputDateFormat.timeZone = TimeZone.getDefault()
    }
    return outputDateFormat.format(inputDate)
}

fun toDatePattern(dateFormat: String?): DatePattern? {
    // Matching is exact string equality. "MMM y" and "MMM yyyy" both give SHORT_MONTH_YEAR,
    // likewise the two full-month forms, and null or unlisted input gives null.
    return when (dateFormat) {
        "MMM yyyy" -> DatePattern.SHORT_MONTH_YEAR
        "MMMM yyyy" -> DatePattern.FULL_MONTH_YEAR
        "yyyy-MM-dd'T'HH:mm:ss'Z'" -> DatePattern.UTC
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> DatePattern.UTC_SECONDS_FRACTION
        "MM yyyy" -> DatePattern.MONTH_YEAR
        "MMM dd',' yyyy" -> DatePattern.SHORT_MONTH_DAY_YEAR
        "MMMM dd',' yyyy" -> DatePattern.FULL_MONTH_DAY_YEAR
        "MMM y" -> DatePattern.SHORT_MONTH_YEAR
        "MMMM y" -> DatePattern.FULL_MONTH_YEAR
        "MMM d" -> DatePattern.SHORT_MONTH_DAY
        "MMM d, h:mm a" -> DatePattern.SHORT_MONTH_DAY_HOUR_MINUTES_AM_PM
        "h:mm a, MMMM dd, yyyy" -> DatePattern.HOUR_MINUTES_AM_PM_FULL_MONTH_DAY_YEAR
        "h:mm a" -> DatePattern.SHORT_HOUR_MINUTES_AM_PM

        else -> null
    }
}

/**
 * A new formatter is built per call, so no SimpleDateFormat instance is shared between calls.
 * Locale.US keeps month names and AM/PM markers in English whatever the device locale.
 */
internal fun createDateFormat(datePattern: DatePattern): SimpleDateFormat {
    val dateFormat = SimpleDateFormat(datePattern.pattern, Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat
}
