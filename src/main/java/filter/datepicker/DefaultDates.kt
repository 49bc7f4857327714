/*
 * Holds the sentinel year-month (-1, -1) that marks no restored picker date.
 */
package filter.datepicker

import com.evtetec.model.core.DateValue

internal object DefaultDates {
    val defaultDate: DateValue.YearMonth = DateValue.YearMonth(-1, -1)
}
