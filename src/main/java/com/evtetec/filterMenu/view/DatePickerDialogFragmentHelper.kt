/*
 * Builds or reattaches the date picker dialog for a date-range filter and pairs it with a Single
 * that yields one FilterAction. A fragment found by tag is reused while the state is Visible;
 * otherwise a new dialog is built, chosen by the precision of the filter range's lower bound. Year
 * and year-month ranges use the custom range dialogs, which are configured through Bundle
 * arguments. Day precision uses a MaterialDatePicker, whose listeners merge the picked date into
 * the current range or emit ClearFilter on cancel.
 */
package com.evtetec.filterMenu.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.filterMenu.data.FilterAction
import com.evtetec.model.core.DateValue as FilterDate
import com.evtetec.model.core.DateValue.YearMonthDay
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterOption2.DateRange as DateRangeFilterState
import com.google.android.material.datepicker.MaterialDatePicker
import com.jakewharton.rxrelay2.PublishRelay
import filter.datepicker.DatePickerFactory
import filter.datepicker.DateRangePickerDialog
import filter.datepicker.DateRangePickerDialog2
import io.reactivex.Single
import java.util.Calendar
import java.util.TimeZone
import filter.reducer.DatePickerDialogState
import app.android.StringResources
import strings.DatePickerStrings

class DatePickerDialogFragmentHelper(
    private val stringHelper: StringResources,
    private val fragmentManager: FragmentManager
) {

    /**
     * All three listeners feed one relay, and the returned Single takes only the first action that
     * reaches it.
     */
    private fun MaterialDatePicker<*>.attachEvents(dialogData: DatePickerDialogData): Pair<DialogFragment, Single<FilterAction>> {
        val source = PublishRelay.create<FilterAction>()

        addOnCancelListener {
            source.accept(FilterAction.ClearFilter)
        }
        addOnNegativeButtonClickListener {
            source.accept(FilterAction.ClearFilter)
        }
        addOnPositiveButtonClickListener { date: Any ->
            run {
                // A selection that is not a Long emits nothing, so the Single keeps waiting.
                if (date !is Long) return@run
                val dialogSelectedDate = date.selectedDateFromMillis()
                // These casts rely on the range having day precision, which is the only case in
                // which a MaterialDatePicker is built here.
                val selectedRange = dialogData.filterState.selectedRange as FilterDateRange<YearMonthDay>?
                val totalRange = dialogData.filterState.data.range as FilterDateRange<YearMonthDay>
                val mergedRange = selectedRange.mergeRange(
                    totalRange,
                    dialogSelectedDate,
                    dialogData.isStartRangeDialog
                )
                val filterState = dialogData.filterState
                // Only selectedRange is replaced; every other field of the filter state is carried
                // over by copy.
                source.accept(FilterAction.SelectFilter(filterState.copy(selectedRange = mergedRange)))
            }
        }
        return this to source.firstOrError()
    }


    /**
     * These argument keys must match the keys the custom range dialogs read.
     */
    private fun <T : DialogFragment> T.applyArguments(
        filterState: DateRangeFilterState,
        title: String,
        isStartRangeDialog: Boolean
    ): T {
        val arguments = Bundle().apply {
            putParcelable("argFilterDateRangePickerDialog", filterState)
            putString("argTitleDateRangePickerDialog", title)
            putBoolean("argStartRangeDateRangePickerDialog", isStartRangeDialog)
        }
        this.arguments = arguments
        return this
    }

    private fun createDialog(
        dialogData: DatePickerDialogData,
        title: String,
    ): Pair<DialogFragment, Single<FilterAction>> {
        // Only the precision of the total range's min decides the dialog kind; max is not
        // inspected.
        return when (dialogData.filterState.data.range.min) {
            is FilterDate.Year -> DateRangePickerDialog2()
                .applyArguments(dialogData.filterState, title, dialogData.isStartRangeDialog)
                .let { dialog ->
                    dialog to dialog.firstSelection()
                }

            is FilterDate.YearMonth -> DateRangePickerDialog()
                .applyArguments(dialogData.filterState, title, dialogData.isStartRangeDialog)
                .let { dialog ->
                    dialog to dialog.firstResultOrError()
                }

            is FilterDate.YearMonthDay -> DatePickerFactory
                .createDatePicker(dialogData.filterState, title, dialogData.isStartRangeDialog)
                .attachEvents(dialogData)
        }
    }

    private fun createDefaultDialog(dialogData: DatePickerDialogData): Pair<DialogFragment, Single<FilterAction>> {
        val title = stringHelper.getString(
            if (dialogData.isStartRangeDialog) DatePickerStrings.startTitle else DatePickerStrings.endTitle
        )
        return createDialog(dialogData, title)
    }

    /**
     * Calendar.MONTH is zero-based, so January (0) is stored as 1.
     */
    private fun Long.selectedDateFromMillis(): FilterDate.YearMonthDay {
        // UTC is used because MaterialDatePicker reports selections as UTC milliseconds; a local
        // zone could shift the result by a day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = this
        val day = calendar[Calendar.DAY_OF_MONTH]
        val month = calendar[Calendar.MONTH] + 1
        val year = calendar[Calendar.YEAR]
        return YearMonthDay(year, month, day)
    }

    /**
     * Replaces the start or the end of the range with the picked date; when the other bound
     * has not been selected yet, the full filter range is used as the base.
     */
    private fun FilterDateRange<YearMonthDay>?.mergeRange(
        totalFilterRange: FilterDateRange<YearMonthDay>,
        selectedDate: YearMonthDay,
        startDate: Boolean
    ): FilterDateRange<YearMonthDay> {
        // Suppose the total range is days 1..10 and nothing is selected yet. Picking day 4 in the
        // start dialog gives 4..10. Picking day 8 in the end dialog afterwards keeps min 4 and
        // gives 4..8. The existing selection is reused only when its other bound is set.
        return if (startDate && this?.max != null) this.copy(
            min = selectedDate
        ) else if (startDate && this?.max == null) totalFilterRange.copy(
            min = selectedDate
        ) else if (!startDate && this?.min != null) this.copy(
            max = selectedDate
        ) else totalFilterRange.copy(max = selectedDate)
    }

    /**
     * The dialog is null only when the state is not Visible and no fragment carries the tag.
     */
    fun restoreOrCreateDialog(
        dialogTag: String,
        datePickerDialogState: DatePickerDialogState
    ): Pair<DialogFragment?, Single<FilterAction>> {
        // Reusing the fragment already under this tag lets its result be subscribed to again,
        // instead of stacking a second dialog.
        val dialog = fragmentManager.findFragmentByTag(dialogTag) as? DialogFragment
        val result = if (datePickerDialogState is DatePickerDialogState.Visible) {
            when (dialog) {
                is DateRangePickerDialog2 -> dialog to dialog.firstSelection()
                is DateRangePickerDialog -> dialog to dialog.firstResultOrError()
                else -> {
                    // A MaterialDatePicker found by tag gets fresh listeners; any other fragment,
                    // or none, leads to a new dialog built from dialogData.
                    when (dialog) {
                        is MaterialDatePicker<*> -> dialog.attachEvents(datePickerDialogState.dialogData)
                        else -> createDefaultDialog(datePickerDialogState.dialogData)
                    }
                }
            }
        } else {
            // When the state is not Visible, ClearFilter is emitted at once, together with
            // whatever fragment was found.
            dialog to Single.just<FilterAction>(FilterAction.ClearFilter)
        }

        return result
    }

}
