/*
 * Dialog for choosing one end (start or end) of a year-month range filter with year and month
 * NumberPickers; the day picker is hidden. onCreate reads the filter state, title and which end is
 * edited from the arguments, and takes a picker value from saved state if there is one.
 * setupPickers bounds the pickers by the filter's outer range and, if a range is selected, by its
 * opposite end; every year or month change re-runs updatePickers so month limits follow the year.
 * Apply publishes SelectFilter and then dismiss publishes ClearFilter; callers see only the first
 * action through firstResultOrError.
 */
package filter.datepicker

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.evtetec.extensions.setGone
import com.evtetec.filterMenu.data.FilterAction
import com.evtetec.model.core.DateValue
import com.evtetec.model.core.DateValue.YearMonth
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterOption2.DateRange as DateRangeFilterState
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import resources.Styles
import databinding.DialogDateRangePickerBinding
import java.util.Calendar
import java.util.Locale

/**
 * Bundle keys for the arguments and for the picker value kept across recreation.
 */
private const val ARG_FILTER_DATE_RANGE_PICKER_DIALOG = "argFilterDateRangePickerDialog"
private const val ARG_START_RANGE_DATE_RANGE_PICKER_DIALOG = "argStartRangeDateRangePickerDialog"
private const val ARG_TITLE_DATE_RANGE_PICKER_DIALOG = "argTitleDateRangePickerDialog"
private const val ARG_YEAR_VALUE_PICKER_DATE_VALUE = "argYearValuePickerDateValue"

internal class DateRangePickerDialog : DialogFragment() {

    /**
     * A PublishRelay does not replay, so an action sent before firstResultOrError is subscribed is
     * lost.
     */
    private val selectionRelay = PublishRelay.create<FilterAction>()
    private lateinit var binding: DialogDateRangePickerBinding
    /**
     * Outer year-month limits of the filter, taken from its data range.
     */
    private lateinit var boundaryRange: FilterDateRange<YearMonth>
    private lateinit var filterState: DateRangeFilterState
    private lateinit var dialogTitle: String
    private var isStartRange: Boolean = false
    /**
     * Null means no range is chosen yet, so the whole boundary applies.
     */
    private var selectedRange: FilterDateRange<YearMonth>? = null
    /**
     * Holds the sentinel until a value is read back from saved state.
     */
    private var pickedDate = DefaultDates.defaultDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, Styles.dateRangePickerDialog)

        // Only a recreated dialog has a saved picker value; a fresh one keeps the sentinel.
        val wasVariousPickerRestored = savedInstanceState != null
        if (wasVariousPickerRestored) {
            savedInstanceState?.pickedDate()?.let { pickedDate = it }
        }

        // Arguments are required: without them the lateinit fields stay unset and onViewCreated
        // fails on dialogTitle.
        arguments?.apply {
            filterState = pickDateRangeFilterState()
                ?: throw IllegalArgumentException("Missing attribute $ARG_FILTER_DATE_RANGE_PICKER_DIALOG")

            isStartRange = getBoolean(ARG_START_RANGE_DATE_RANGE_PICKER_DIALOG, false)
            dialogTitle = getString(ARG_TITLE_DATE_RANGE_PICKER_DIALOG)
                ?: throw IllegalArgumentException("Missing attribute $ARG_TITLE_DATE_RANGE_PICKER_DIALOG")

            // Both calls require YearMonth values and throw otherwise.
            setBoundaryRange(filterState.data.range)
            setSelectedRange(filterState.selectedRange)
        }
    }

    /**
     * Android 13 and later use the typed getParcelable; older versions use the deprecated untyped
     * one.
     */
    @Suppress("DEPRECATION")
    private fun Bundle.pickedDate(): DateValue.YearMonth? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(ARG_YEAR_VALUE_PICKER_DATE_VALUE, DateValue.YearMonth::class.java)
        } else {
            getParcelable(ARG_YEAR_VALUE_PICKER_DATE_VALUE)
        }

    @Suppress("DEPRECATION")
    private fun Bundle.pickDateRangeFilterState(): DateRangeFilterState? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(
                ARG_FILTER_DATE_RANGE_PICKER_DIALOG,
                DateRangeFilterState::class.java,
            )
        } else {
            getParcelable(ARG_FILTER_DATE_RANGE_PICKER_DIALOG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogDateRangePickerBinding.inflate(inflater, container, false)

        // The transparent window background lets the layout draw its own, and the wrap-content
        // size keeps the dialog centred at its natural size.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before the view exists; then nothing is stored and the restore step
        // keeps the sentinel.
        if (::binding.isInitialized) {
            val date = binding.run {
                DateValue.YearMonth(yearPicker.value, monthPicker.value)
            }
            outState.putParcelable(ARG_YEAR_VALUE_PICKER_DATE_VALUE, date)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = dialogTitle
        binding.dayPicker.setGone()
        setupPickers()
    }

    /**
     * restoreSavedDate runs last so a value from saved state overrides the primary date set just
     * before.
     */
    private fun setupPickers() {
        val primaryPickedDate = pickPrimaryPickedDate()
        val (availablePickers, totalAvailablePickers, hasSelectedRange) =
            applyRangeLimitsIfNeeded()
        updatePickers(availablePickers, primaryPickedDate)
        bindListeners(availablePickers, totalAvailablePickers, hasSelectedRange)
        restoreSavedDate(availablePickers)
    }

    /**
     * The edited end of the selected range, or else the matching boundary end, e.g. editing the
     * end with no selection gives boundaryRange.max.
     */
    private fun pickPrimaryPickedDate(): YearMonth {
        val defaultState = if (isStartRange) {
            boundaryRange.min
        } else {
            boundaryRange.max
        }
        return selectedRange?.let { if (isStartRange) it.min else it.max } ?: defaultState
    }

    /**
     * Returns the range the pickers may show, the full boundary used to compare on apply, and the
     * selected range. Example: boundary 2019-01..2023-12, selected 2020-05..2021-08, editing start
     * gives pickers 2019-01..2021-08.
     */
    private fun applyRangeLimitsIfNeeded(): Triple<FilterDateRange<YearMonth>, FilterDateRange<YearMonth>, FilterDateRange<YearMonth>?> {
        return selectedRange?.let { selectedRange ->
            if (isStartRange) {
                Triple(
                    boundaryRange.copy(max = selectedRange.max),
                    boundaryRange,
                    selectedRange,
                )
            } else {
                Triple(
                    boundaryRange.copy(min = selectedRange.min),
                    boundaryRange,
                    selectedRange,
                )
            }
        } ?: Triple(boundaryRange, boundaryRange, null)
    }

    private fun bindListeners(
        availablePickersDate: FilterDateRange<YearMonth>,
        totalAvailablePickersDate: FilterDateRange<YearMonth>,
        selectedRange: FilterDateRange<YearMonth>?,
    ) {
        binding.yearPicker.setOnValueChangedListener { _, _, _ ->
            updatePickers(availablePickersDate, readPickedDate())
        }
        binding.monthPicker.setOnValueChangedListener { _, _, _ ->
            updatePickers(availablePickersDate, readPickedDate())
        }
        // Apply starts from the selected range, or the full boundary when none, and replaces only
        // the edited end.
        binding.applyButton.setOnClickListener { view ->
            onApplyClicked(view, selectedRange ?: totalAvailablePickersDate, totalAvailablePickersDate)
        }
        binding.cancelButton.setOnClickListener { view -> onCancelClicked(view) }
    }

    private fun restoreSavedDate(pickerRanges: FilterDateRange<YearMonth>) {
        // Only a value read back from saved state differs from the sentinel.
        if (pickedDate != DefaultDates.defaultDate) {
            updatePickers(pickerRanges, pickedDate)
        }
    }

    /**
     * Keeps the opposite end and sets the edited end to the pickers' current year and month.
     */
    private fun FilterDateRange<YearMonth>.withPickedDate(): FilterDateRange<YearMonth> =
        if (isStartRange) {
            copy(min = readPickedDate())
        } else {
            copy(max = readPickedDate())
        }

    private fun onApplyClicked(
        view: View,
        pickersRange: FilterDateRange<YearMonth>,
        totalAvailableRange: FilterDateRange<YearMonth>,
    ) {
        val pickedDate = pickersRange.withPickedDate()
        // A result equal to the full boundary is stored as no selection. Example: boundary
        // 2019-01..2023-12, nothing selected, start set to 2019-01 gives null.
        val selectedRange = if (pickedDate == totalAvailableRange) null else pickedDate

        val state = filterState.copy(selectedRange = selectedRange)
        selectionRelay.accept(FilterAction.SelectFilter(state))
        // dismiss then sends ClearFilter too, but a first-only subscriber has already received
        // SelectFilter.
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun updatePickers(
        availableRange: FilterDateRange<YearMonth>,
        selectedDate: YearMonth,
    ) {
        // The year picker must be set first because updateMonthPicker compares against its new min
        // and max.
        updateYearPicker(availableRange, selectedDate)
        updateMonthPicker(availableRange, selectedDate)
    }

    private fun updateYearPicker(
        availableRange: FilterDateRange<YearMonth>,
        selectedDate: YearMonth,
    ) {
        binding.run {
            yearPicker.minValue = availableRange.min.year
            yearPicker.maxValue = availableRange.max.year
            yearPicker.value = selectedDate.year
        }
    }

    private fun updateMonthPicker(
        availableRange: FilterDateRange<YearMonth>,
        selectedDate: YearMonth,
    ) {
        binding.monthPicker.run {
            val calendar = selectedDate.toCalendar()
            // For the Gregorian calendar this is months 0..11, shifted to 1..12 to match
            // YearMonth.
            val minValue = calendar.getActualMinimum(Calendar.MONTH) + 1
            val maxValue = calendar.getActualMaximum(Calendar.MONTH) + 1
            val year = calendar[Calendar.YEAR]

            // All twelve names are set before the limits change and set again for the narrowed
            // range afterwards, so the names match the final range.
            populateMonthNames(this, year, minValue, maxValue)

            var tempMinValue = minValue
            var tempMaxValue = maxValue

            // Months are cut only in the first and last allowed year; both cuts apply when they
            // are the same year. Example: available 2019-03..2021-08 gives 3..12 in 2019, 1..12 in
            // 2020 and 1..8 in 2021.
            if (year == binding.yearPicker.minValue) {
                tempMinValue = availableRange.min.month
            }

            if (year == binding.yearPicker.maxValue) {
                tempMaxValue = availableRange.max.month
            }

            this.minValue = tempMinValue
            this.maxValue = tempMaxValue

            populateMonthNames(this, year, tempMinValue, tempMaxValue)

            // Clamp the selected month into the allowed range
            tempMinValue = if (selectedDate.month >= tempMinValue) {
                // Example: allowed 3..8, a selected month of 10 becomes 8, of 1 becomes 3, of 5
                // stays 5.
                if (selectedDate.month > tempMaxValue) {
                    tempMaxValue
                } else {
                    selectedDate.month
                }
            } else {
                tempMinValue
            }

            value = tempMinValue
        }
    }

    /**
     * Fills short English month names so that index 0 is minMonth.
     */
    private fun populateMonthNames(
        numberPicker: NumberPicker,
        year: Int,
        minMonth: Int,
        maxMonth: Int,
    ) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)

        val displayedValues = mutableListOf<String?>()
        for (month in minMonth..maxMonth) {
            calendar.set(Calendar.MONTH, month - 1)
            // Setting day 1 before naming stops a leftover day such as the 31st from rolling the
            // month forward.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getMinimum(Calendar.DAY_OF_MONTH))
            val monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
            displayedValues.add(monthName)
        }
        numberPicker.displayedValues = displayedValues.toTypedArray()
    }

    private fun YearMonth.toCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, 1)
    }

    /**
     * Every fragment dismissal sends ClearFilter, including the one after apply.
     */
    override fun dismiss() {
        super.dismiss()
        selectionRelay.accept(FilterAction.ClearFilter)
    }

    /**
     * A back press or touch outside cancels the dialog and reports ClearFilter.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        selectionRelay.accept(FilterAction.ClearFilter)
    }

    /**
     * Raw picker values; the month is 1-based because the month picker's range is set to 1..12.
     */
    private fun readPickedDate(): YearMonth = binding.run {
        YearMonth(year = yearPicker.value, month = monthPicker.value)
    }

    private fun setBoundaryRange(range: FilterDateRange<out DateValue>) {
        val min = range.min
        val max = range.max
        require(min is DateValue.YearMonth)
        require(max is DateValue.YearMonth)
        boundaryRange = FilterDateRange(min, max)
    }

    /**
     * Throws IllegalStateException through error when either bound is not a YearMonth.
     */
    private fun setSelectedRange(range: FilterDateRange<out DateValue>?) {
        selectedRange = range?.let { selected ->
            val min = selected.min
            val max = selected.max
            if (min !is DateValue.YearMonth || max !is DateValue.YearMonth) {
                error("Selected Filter Range is not FilterDate.YearMonth")
            }
            FilterDateRange(min, max)
        }
    }

    /**
     * Completes with the first action the relay sends after subscription.
     */
    fun firstResultOrError(): Single<FilterAction> = selectionRelay.firstOrError()
}
