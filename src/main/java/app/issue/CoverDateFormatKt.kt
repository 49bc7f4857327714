package app.issue

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A null month gives only the year; month 3 gives "March" directly followed by the year, with no
 * space.
 */
fun CoverDate2.formatCoverDate(): String =
    month?.let {
        // Day 1 keeps a short month from rolling over into the next one
        Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, it - 1)
        }
            .let { SimpleDateFormat("LLLL", Locale.US).format(it.time) }
    }.orEmpty() + year?.toString().orEmpty()
