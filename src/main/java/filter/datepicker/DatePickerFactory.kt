/*
 * Builds a Material single-day picker for one end of a day-based date-range filter. The picker
 * opens at that end's current value and cannot cross the other end. createDatePicker takes the
 * selected range, or the filter's full range where nothing is selected. It turns the chosen bounds
 * into UTC millisecond values with toUtcMillis. Those values become the picker's visible calendar
 * span and a pair of validators that both must pass.
 */
package filter.datepicker

import com.evtetec.model.core.DateValue
import com.evtetec.model.core.FilterOption2
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal object DatePickerFactory {

    fun createDatePicker(
        filterState: FilterOption2.DateRange,
        title: String,
        isSelectingMinRange: Boolean,
    ): MaterialDatePicker<Long> {
        // The selected bound wins; with no selection the filter's outer bound is used, so start
        // and end are always defined.
        val start = filterState.selectedRange?.min ?: filterState.data.range.min
        val end = filterState.selectedRange?.max ?: filterState.data.range.max

        /* Start and end dates are expected to come only as YearMonthDay */
        require(start is DateValue.YearMonthDay)
        require(end is DateValue.YearMonthDay)

        val selectedStartDate = filterState.data.range.min
        val selectedEndDate = filterState.data.range.max
        require(selectedStartDate is DateValue.YearMonthDay)
        require(selectedEndDate is DateValue.YearMonthDay)

        // When editing the start, the span runs from the outer minimum to the current end, so a
        // new start cannot pass the end; editing the end mirrors this. Example: outer
        // 2020-01-01..2020-12-31, selected 2020-03-01..2020-06-30, editing start: opens at
        // 2020-03-01, allows 2020-01-01..2020-06-30.
        val defaultDate = if (isSelectingMinRange) {
            start
        } else {
            end
        }
        val startDate = if (isSelectingMinRange) {
            selectedStartDate
        } else {
            start
        }
        val endDate = if (isSelectingMinRange) {
            end
        } else {
            selectedEndDate
        }

        val defaultTimeInMillis = defaultDate.toUtcMillis()
        val startTimeInMillis = startDate.toUtcMillis()
        val endTimeInMillis = endDate.toUtcMillis()

        val oneDayInMillis = TimeUnit.DAYS.toMillis(1)
        // The forward point is moved back one day so the start day itself stays selectable.
        val dateValidator1 = DateValidatorPointForward.from(startTimeInMillis - oneDayInMillis)
        val dateValidator2 = DateValidatorPointBackward.before(endTimeInMillis)
        val calendarConstraints = CalendarConstraints.Builder()
            .setValidator(CompositeDateValidator.allOf(listOf(dateValidator1, dateValidator2)))
            .setOpenAt(defaultTimeInMillis)
            .setStart(startTimeInMillis).setEnd(endTimeInMillis)
            .build()

        return MaterialDatePicker.Builder.datePicker()
            .setTitleText(title)
            .setSelection(defaultTimeInMillis)
            .setCalendarConstraints(calendarConstraints)
            .build()
    }

    /**
     * Month is 1-based here while Calendar months are 0-based, hence month - 1; only the date
     * fields are replaced, the time of day stays as the Calendar created it.
     */
    private fun DateValue.YearMonthDay.toUtcMillis(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(year, month - 1, day)
        return calendar.timeInMillis
    }
}
