/*
 * Parses strings into Date or Calendar, returning null rather than throwing when the text does not
 * match the format.
 */
package com.evtetec.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The default pattern quotes T and Z as literals, so the text is read in the formatter's default
 * time zone, not UTC.
 */
fun String.parseCalendar(simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())): Calendar? {
    return try {
        val date: Date? = simpleDateFormat.parse(this)
        date?.let {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar
        }
    } catch (e: ParseException) {
        null
    }
}

fun String.parseDate(simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())): Date? {
    return try {
        val date: Date? = simpleDateFormat.parse(this)
        date
    } catch (e: ParseException) {
        null
    }
}
