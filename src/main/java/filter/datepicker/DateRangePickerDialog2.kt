/*
 * Shows a dialog with a single year picker that edits one end of a date filter range, then
 * publishes the result as a filter action. onCreate reads the filter state, the edited end and the
 * title from the arguments, and checks that the boundary and selected ranges hold years.
 * onViewCreated hides the day and month pickers and calls refreshPickers, which bounds the picker
 * by the other end of the selection and wires the buttons. Apply emits SelectFilter with the
 * updated range, while dismiss and cancel emit ClearFilter on the same relay, which callers read
 * through firstSelection.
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
import androidx.fragment.app.DialogFragment
import com.evtetec.extensions.setGone
import com.evtetec.filterMenu.data.FilterAction
import com.evtetec.model.core.DateValue
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.FilterOption2.DateRange as DateRangeFilterState
import com.jakewharton.rxrelay2.PublishRelay
import databinding.DateRangePickerBinding
import io.reactivex.Single
import theme.R

class DateRangePickerDialog2 : DialogFragment() {

    /**
     * Filter state taken from the arguments; Apply sends a copy of it carrying the new selected
     * range.
     */
    private lateinit var filterState: DateRangeFilterState
    /**
     * True when the picker edits the start of the range and false for the end; it decides which
     * bound the picked year replaces.
     */
    private var startRange: Boolean = false
    private lateinit var dialogTitle: String
    /**
     * Year restored from saved state, or unsetYear when none was saved.
     */
    private var selectedYear = unsetYear

    private lateinit var boundaryRange: FilterDateRange<DateValue.Year>
    /**
     * Null means nothing is selected, which this dialog treats as the whole boundary range.
     */
    private var selectedRange: FilterDateRange<DateValue.Year>? = null

    private lateinit var binding: DateRangePickerBinding

    /**
     * A subscriber of this relay sees only the events sent after it subscribes.
     */
    private val events: PublishRelay<FilterAction> = PublishRelay.create()

    /**
     * The picker is limited by the other end of the selection. With bounds 2000–2020 and selection
     * 2005–2015, the start picker spans 2000–2015 and opens at 2005, and the end picker spans
     * 2005–2020 and opens at 2015.
     */
    private fun refreshPickers() {
        val totalRange = boundaryRange // Total possible range with min year and max year
        val selectedRange = selectedRange // Selected range

        var currentPickerYear: DateValue.Year = if (startRange) totalRange.min else totalRange.max
        val pickersRange =
            if (selectedRange != null) { // Selected range can be null
                if (startRange) {
                    currentPickerYear = selectedRange.min
                    totalRange.copy(max = selectedRange.max) // We move the max limit
                } else {
                    currentPickerYear = selectedRange.max
                    totalRange.copy(min = selectedRange.min) // We move the min limit
                }
            } else { // selected range is null
                totalRange
            }

        // The picker gets its bounds and default year first, and the listeners capture those
        // bounds. applySavedYear runs last, so a year restored after recreation replaces the
        // default.
        configureYearPicker(pickersRange, currentPickerYear)
        bindListeners(pickersRange, totalRange, selectedRange)
        applySavedYear(pickersRange)
    }

    /**
     * Set the filter date range. This will be the min/max limits for the pickers.
     * Throws if [range] min or max is not [DateValue.Year].
     */
    private fun setBoundaryRange(range: FilterDateRange<*>) {
        val min = range.min
        val max = range.max
        require(min is DateValue.Year)
        require(max is DateValue.Year)
        boundaryRange = FilterDateRange(min, max)
    }

    /**
     * Set the selected filter date range. Can be null, won't set limits for the pickers.
     * Throws if [range] min or max are not [DateValue.Year].
     */
    private fun setSelectedRange(range: FilterDateRange<*>?) {
        // A null range stays null. A range whose ends are not years throws IllegalStateException,
        // whereas setBoundaryRange's require throws IllegalArgumentException.
        selectedRange = range?.run {
            if (min is DateValue.Year && max is DateValue.Year) {
                FilterDateRange(min, max)
            } else {
                throw IllegalStateException("Selected Filter Range is not FilterDate.YearMonth")
            }
        }
    }

    /**
     * DateRange and DateTotalRange are used in conjunction so they'll never be null.
     * Listeners need to know about their actual values.
     */
    private fun bindListeners(
        dateRange: FilterDateRange<DateValue.Year>,
        dateTotalRange: FilterDateRange<DateValue.Year>,
        selectedDateRange: FilterDateRange<DateValue.Year>?
    ) {
        binding.yearPicker.setOnValueChangedListener { _, _, _ ->
            onYearPicked(dateRange)
        }
        binding.applyButton.setOnClickListener { view ->
            onApplyClicked(selectedDateRange, dateTotalRange, view)
        }
        binding.cancelButton.setOnClickListener { view ->
            onCancelClicked(view)
        }
    }

    private fun onYearPicked(dateRange: FilterDateRange<DateValue.Year>) {
        val currentYear = pickedYear()
        configureYearPicker(dateRange, currentYear)
    }

    private fun onApplyClicked(
        selectedRange: FilterDateRange<DateValue.Year>?,
        totalRange: FilterDateRange<DateValue.Year>,
        view: View?
    ) {
        var range: FilterDateRange<DateValue.Year>? = selectedRange ?: totalRange
        // The picked year replaces the start or end of the selection, or of the full range when
        // nothing was selected.
        range = applyYearToRange(selectedRange ?: totalRange)

        // FilterDateRange has copy, so == compares the years. With bounds 2000–2020, no selection
        // and the end picker at 2020, the result equals the total and is sent as null; at 2015 it
        // is sent as 2000–2015.
        if (range == totalRange) range = null // Total range is represented as null

        val dateState = filterState.copy(
            selectedRange = range
        )
        // SelectFilter goes out before dismiss sends ClearFilter, so a firstSelection subscriber
        // receives the selection.
        events.accept(FilterAction.SelectFilter(filter = dateState))
        dismiss()
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun configureYearPicker(
        dateRange: FilterDateRange<DateValue.Year>,
        currentYear: DateValue.Year
    ) {
        val year = binding.yearPicker
        year.minValue = dateRange.min.year
        year.maxValue = dateRange.max.year
        year.value = currentYear.year
    }

    private fun applyYearToRange(range: FilterDateRange<DateValue.Year>): FilterDateRange<DateValue.Year> {
        val year = pickedYear()
        val newRange =
            if (startRange) {
                range.copy(min = year)
            } else {
                range.copy(max = year)
            }
        return newRange
    }

    private fun pickedYear(): DateValue.Year {
        return DateValue.Year(binding.yearPicker.value)
    }

    private fun applySavedYear(dateRange: FilterDateRange<DateValue.Year>) {
        // Only a year restored in onCreate moves the picker; otherwise the year set by
        // refreshPickers stays.
        if (selectedYear != unsetYear)
            configureYearPicker(dateRange, selectedYear)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
        // Arguments are required. Without them filterState, dialogTitle and boundaryRange stay
        // uninitialised, and onViewCreated fails when it reads dialogTitle.
        arguments?.let {
            // API 33 added the typed getParcelable, and older releases use the deprecated untyped
            // call. Either path throws when the filter state is missing.
            filterState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "argFilterDateRangePickerDialog",
                    DateRangeFilterState::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("argFilterDateRangePickerDialog")
            }
                ?: throw IllegalArgumentException("Missing attribute argFilterDateRangePickerDialog")
            // A missing flag reads as false, so the dialog then edits the end of the range.
            startRange = it.getBoolean("argStartRangeDateRangePickerDialog")
            dialogTitle = it.getString("argTitleDateRangePickerDialog")
                ?: throw IllegalArgumentException("Missing attribute argTitleDateRangePickerDialog")
            setBoundaryRange(filterState.data.range)
            setSelectedRange(filterState.selectedRange)
        }

        // Only a year written by onSaveInstanceState is restored; without one, selectedYear keeps
        // unsetYear.
        savedInstanceState?.let {
            val year = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argYearValuePickerDateValue", DateValue.Year::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<DateValue.Year>("argYearValuePickerDateValue")
            }
            year?.let { selectedYear = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DateRangePickerBinding.inflate(inflater, container, false)
        // The transparent background and wrap-content size let the layout's own shape show,
        // centred, and a touch outside cancels the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The binding exists only once onCreateView has run, so state saved before that stores no
        // year.
        if (this@DateRangePickerDialog2::binding.isInitialized) {
            outState.putParcelable("argYearValuePickerDateValue", DateValue.Year(binding.yearPicker.value))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = dialogTitle

        // Only years are picked here.
        binding.dayPicker.setGone()
        binding.monthPicker.setGone()

        refreshPickers()
    }

    /**
     * ClearFilter follows every dismiss call, including the one after Apply.
     */
    override fun dismiss() {
        super.dismiss()
        events.accept(FilterAction.ClearFilter)
    }

    /**
     * Cancelling also sends ClearFilter, so a subscriber gets an event when the user backs out.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        events.accept(FilterAction.ClearFilter)
    }

    /**
     * Emits only the first action sent after subscription and ignores later ones, such as the
     * ClearFilter that follows a SelectFilter.
     */
    fun firstSelection(): Single<FilterAction> = events.firstOrError()

}
