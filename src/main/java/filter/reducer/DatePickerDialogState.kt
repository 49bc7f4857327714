/*
 * Records whether the date picker dialog is hidden, or shown and with which data.
 */
package filter.reducer

import com.evtetec.filterMenu.data.DatePickerDialogData

sealed class DatePickerDialogState {
    object Hidden : DatePickerDialogState()

    data class Visible(val dialogData: DatePickerDialogData) : DatePickerDialogState()
}
