package com.evtetec.dtci.cuento.telx.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The current time as an ISO-8601 UTC timestamp, e.g. "2024-05-01T12:30:00.000Z".
 */
fun currentTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())

/**
 * The values of a list attribute joined with commas, e.g. ["a", "b"] gives "a,b".
 */
fun formatList(values: List<String>): String = values.joinToString(",")
