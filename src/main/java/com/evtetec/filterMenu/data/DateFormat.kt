/*
 * Turns a DateValue of year, year-month or year-month-day precision into display text by loading
 * it into a Calendar and reading the fields back, with short month names in the default locale.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.DateValue
import java.util.Calendar
import java.util.Locale

fun formatFilterDate(filterDate: DateValue) : String {
    val cal = Calendar.getInstance()
    return when (filterDate) {
        is DateValue.Year -> {
            cal.set(filterDate.year, Calendar.FEBRUARY, 1)
            cal.get(Calendar.YEAR).toString()
        }
        is DateValue.YearMonth -> {
            // Calendar months are zero-based, so month 3 becomes index 2 and is shown as the short
            // name for March.
            cal.set(filterDate.year, filterDate.month-1, 1)
            "${cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())} ${cal.get(Calendar.YEAR)}"
        }
        is DateValue.YearMonthDay -> {
            cal.set(filterDate.year, filterDate.month-1, filterDate.day)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            "${cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())} $day, ${cal.get(Calendar.YEAR)}"
        }
    }
}
