/*
 * Turns durations into clock-style text using the TimeFormat patterns. formatMillis splits
 * milliseconds into hour, minute and second parts and passes them to formatDuration, which formats
 * them with the default locale.
 */
package utils

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Minutes wrap at 60, so the two short formats drop whole hours. Example: 3,725,000 ms gives 1, 2
 * and 5, printed as "1:02:05", "2:05" or "02:05".
 */
fun formatMillis(timeMs: Int, format: TimeFormat): String {
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMs.toLong())
    val seconds = totalSeconds % TimeUnit.MINUTES.toSeconds(1)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs.toLong()) % TimeUnit.HOURS.toMinutes(1)
    val hours = TimeUnit.MILLISECONDS.toHours(timeMs.toLong())
    return formatDuration(format, hours, minutes, seconds)
}

fun formatDuration(format: TimeFormat, hours: Long, minutes: Long, seconds: Long) =
        Formatter(Locale.getDefault()).let {
            when (format) {
                TimeFormat.HoursMinutesSecondsFormat -> it.format(format.format, hours, minutes, seconds)
                TimeFormat.MinutesSecondsFormat -> it.format(format.format, minutes, seconds)
                TimeFormat.PaddedMinutesSecondsFormat -> it.format(format.format, minutes, seconds)
            }
        }.toString()
