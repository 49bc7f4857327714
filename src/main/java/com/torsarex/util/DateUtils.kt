/*
 * Turns timestamp strings into display text. Most formatters parse the input with getParseDate's
 * UTC pattern, then print it with one of the English patterns below in the device's default time
 * zone. If parsing fails they log the error and return the input unchanged, and a null input gives
 * "". getTimeElapsed tries several patterns through parseDateHarder and builds a relative label.
 * getTimeElapsedExtended does the same but counts whole calendar days. getParseDate, getAirDate
 * and getAirTime build a new formatter on each call, while the patterns below are shared
 * instances.
 */
package com.torsarex.util

import android.content.res.Resources
import com.torsarex.R
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * These formatters have no time zone set, so they print in the default zone. For example, a UTC
 * time of 23:30 shows as the next day on a device at UTC+2.
 */
private val publishedDate = SimpleDateFormat("d MMMM, yyyy", Locale.ENGLISH)
private val publishDate2 = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH)
private val abbreviatedMonthWithYear = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
private val fullMonthWithYear = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
private val monthDotYear = SimpleDateFormat("MM.yyyy", Locale.ENGLISH)
private val month = SimpleDateFormat("MM", Locale.ENGLISH)
private val year = SimpleDateFormat("yyyy", Locale.ENGLISH)

/**
 * Prints the day, the full month name and the year. The zone comes from getAirDate, which is the
 * device default.
 */
fun formatDate(s: String?): String {
    return try {
        s?.let { getAirDate().format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

fun formatDateTime(s: String?): String {
    return try {
        s?.let { getAirTime().format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

/**
 * Seconds are truncated to whole minutes, and the label never shows less than 1. For example, 45.0
 * gives mins 0, which prints as "<" followed by the 1-minute label, and 150.9 gives 2 minutes.
 */
fun formatDuration(duration: Float, resources: Resources): String {
    val fmt = resources.getString(R.string.label_time_minutes)
    val mins = TimeUnit.SECONDS.toMinutes(duration.toLong())
    val label = java.lang.String.format(fmt, Math.max(mins, 1L))
    return if (mins < 1) "<$label" else label
}

fun formatFullMagazineDate(s: String?): String {
    return try {
        s?.let { fullMonthWithYear.format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

/**
 * Uses the three-letter English month name followed by the year.
 */
fun formatMagazineDate(s: String?): String {
    return try {
        s?.let { abbreviatedMonthWithYear.format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

/**
 * Prints only the two-digit month number.
 */
fun formatMonth(s: String?): String {
    return try {
        s?.let { month.format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

fun formatMonthDotYear(s: String?): String {
    return try {
        s?.let { monthDotYear.format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

fun formatPublishedDate(s: String?): String {
    return try {
        s?.let { publishedDate.format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

fun formatYear(s: String?): String {
    return try {
        s?.let { year.format(getParseDate().parse(it)) } ?: ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
        s ?: ""
    }
}

/**
 * A null input returns "". If no parser matches, the failure is logged twice (once in
 * parseDateHarder and once here) and the raw string is returned.
 */
fun getTimeElapsed(s: String?, resources: Resources): String {
    if (s != null) {
        try {
            return parseDateHarder(s)?.let { it.getTimeElapsed(resources) } ?: ""
        } catch (e: ParseException) {
            Timber.w(e, "Failed to parse date: %s", s)
        }
    }
    return s ?: ""
}

/**
 * Unlike getTimeElapsed, this accepts only the UTC pattern. A null input returns "" from inside
 * the try block.
 */
fun getTimeElapsedExtended(s: String?, resources: Resources): String {
    try {
        if (s != null) {
            val date = getParseDate().parse(s)
            val now = Date()
            // The current time is the receiver and the parsed date is passed as other, so a past
            // date gives a positive day count.
            return now.getTimeElapsedExtended(date, resources)
        }
        return ""
    } catch (e: ParseException) {
        Timber.w(e, "Failed to parse date: %s", s)
    }
    return s ?: ""
}

fun Date.getTimeElapsed(resources: Resources): String {
    val agoFormat = resources.getString(R.string.ago)
    var timeAgo: String = resources.getString(R.string.now)
    val minutesFormat = resources.getString(R.string.minute)
    val hoursFormat = resources.getString(R.string.hour)
    val daysFormat = resources.getString(R.string.day_short)
    val now = Date()
    // A date in the future makes this negative, so every branch is skipped and the "now" string is
    // returned.
    val elapsedMillis = now.time - time
    // For example, 3 days and 5 hours ago falls in the days branch, and integer division gives 3.
    // Anything from 8 days up is shown as a date instead.
    if (elapsedMillis >= 8 * DAY) { // too long ago
        val cal = Calendar.getInstance()
        cal.time = this
        val formatter = DateFormatSymbols()
        val year = cal[Calendar.YEAR]
        // Despite its name this is the 0-based month index, which is what the months array from
        // DateFormatSymbols expects.
        val dayNumber = cal[Calendar.MONTH]
        var day = cal[Calendar.DAY_OF_MONTH].toString()
        if (day.length < 2) day = "0$day"
        val months = formatter.months
        val month = months[dayNumber]
        // Takes the first three letters of the default-locale month name, upper-cased, and copes
        // with names shorter than three letters.
        val MonthLength = Math.min(3, month.length)
        val monthNameAbr = month.substring(0, MonthLength).uppercase(Locale.getDefault())
        // The calendar is reused with the current time so its year can be compared with the date's
        // year.
        cal.time = Date()

        // check if its current year
        val yearMonth: String = if (cal[Calendar.YEAR] == year) {
            "$day $monthNameAbr"
        } else {
            "$day $monthNameAbr, $year"
        }
        timeAgo = yearMonth
    } else if (elapsedMillis >= DAY) { // days
        timeAgo = String.format(daysFormat, elapsedMillis / DAY) + agoFormat
    } else if (elapsedMillis >= HOUR) { // hours
        timeAgo = String.format(hoursFormat, elapsedMillis / HOUR) + agoFormat
    } else if (elapsedMillis >= MINUTE) { // min
        timeAgo = String.format(minutesFormat, elapsedMillis / MINUTE) + agoFormat
    }
    return timeAgo
}

fun Date.getTimeElapsedExtended(other: Date, resources: Resources): String {
    val agoFormat = resources.getString(R.string.ago)
    val dayFormat = resources.getString(R.string.day)
    val daysFormat = resources.getString(R.string.days)
    var timeAgo = ""
    val startDate: Long = getDayStart().getTimeInMillis()
    val endDate: Long = other.getDayStart().getTimeInMillis()
    // Both values are midnights in the default zone, and rounding to whole days absorbs a
    // daylight-saving shift. For example, day starts 23 hours apart round to 1 day.
    val elapsedMillis: Long = Math.round((startDate - endDate).toDouble() / DAY) * DAY
    if (elapsedMillis >= 8 * DAY) { // too long ago
        val cal = Calendar.getInstance()
        cal.time = other
        val formatter = DateFormatSymbols()
        val year = cal[Calendar.YEAR]
        val dayNumber = cal[Calendar.MONTH]
        var day = cal[Calendar.DAY_OF_MONTH].toString()
        if (day.length < 2) day = "0$day"
        val months = formatter.months
        val month = months[dayNumber]
        // Unlike getTimeElapsed, this uses the full upper-cased month name without shortening it.
        val monthNameAbr = month.uppercase(Locale.getDefault())
        cal.time = Date()

        // check if its current year
        timeAgo = if (cal[Calendar.YEAR] == year) {
            "$day $monthNameAbr"
        } else {
            "$day $monthNameAbr, $year"
        }
    } else if (elapsedMillis >= 2 * DAY) { // 2 or more days
        timeAgo = String.format(daysFormat, elapsedMillis / DAY) + agoFormat
    } else if (elapsedMillis >= DAY) { // day ago
        // Exactly one day uses the singular resource with 1. The same day, or a future day, leaves
        // timeAgo as "".
        timeAgo = String.format(dayFormat, 1) + agoFormat
    }
    return timeAgo
}

/**
 * All values are in milliseconds: MINUTE is 60,000, HOUR is 3,600,000 and DAY is 86,400,000.
 */
private const val MINUTE: Long = 1000 * 60
private const val HOUR = MINUTE * 60
private const val DAY = HOUR * 24

/**
 * Returns a new Calendar set to midnight, in the default zone, of the day this date falls on.
 */
fun Date.getDayStart(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    return cal
}

private fun getAirDate(): SimpleDateFormat {
    val format = SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH)
    format.timeZone = TimeZone.getDefault()
    return format
}

/**
 * Order matters because the first pattern that parses wins. DateFormat.parse(String) does not
 * require the whole input to be consumed, so a match on an earlier pattern's prefix is enough.
 */
private val parsers = arrayOf(
		getParseDate(),
		publishedDate,
		publishDate2,
		getAirTime(),
		getAirDate()
)

// Tries each known format in turn; logs and rethrows the last failure if none matches
@Throws(ParseException::class)
private fun parseDateHarder(s: String): Date? {
    // This stays null only if there are no parsers at all, in which case the function returns
    // null.
    var lastError: ParseException? = null
    for (format in parsers) {
        try {
            return format.parse(s)
        } catch (e: ParseException) {
            lastError = e
        }
    }
    Timber.w(lastError, "Failed to parse date: %s", s)
    if (lastError != null) {
        throw lastError
    }
    return null
}

private fun getAirTime(): SimpleDateFormat {
    // The pattern has an abbreviated weekday followed by a dot, the day, a short month, and
    // 12-hour time with an AM/PM marker. It is read in the default zone.
    val format = SimpleDateFormat("EEE. d MMM h:mm aaa", Locale.ENGLISH)
    format.timeZone = TimeZone.getDefault()
    return format
}

private fun getParseDate(): SimpleDateFormat {
    // The 'Z' here is matched as literal text, not as a zone. That is why the zone is set to UTC
    // explicitly, so the value is read as UTC.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format
}
