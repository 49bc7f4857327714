/*
 * Fills filter-menu rows from FilterOption2 values and turns user input on them into
 * FilterMenuUiAction streams. Each binder wraps the view binding of one row; bind writes the
 * item's state into the views and returns an Observable for the caller to subscribe to. Group and
 * check-box rows emit SelectFilter when the row is clicked. Date-range rows emit
 * OpenDatePickerDialog for the start or end label. Year-range rows emit SelectFilter with the
 * chosen years through a subject fed by two spinner listeners. Range text is built with
 * formatFilterDate and the filter_range string.
 */
package com.evtetec.filterMenu.data

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evtetec.extensions.setAccessibilityButtonRole
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrInvisible
import com.evtetec.model.core.DateValue
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.YearRange
import com.jakewharton.rxbinding3.view.clicks
import databinding.CheckBoxBinding
import databinding.DateRangeBinding
import databinding.GroupBinding
import databinding.YearRangeBinding
import filtermenu.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.android.StringResources

sealed class FilterBinder {

    class GroupFilterBinder(
        itemView: View,
        private val stringHelper : StringResources
    ): FilterBinder() {
        private val binding = GroupBinding.bind(itemView)

        fun bind(item: FilterOption2.Group): Observable<FilterMenuUiAction> =
            bindGroup(binding, item)

        private fun bindGroup(binding: GroupBinding, item: FilterOption2.Group): Observable<FilterMenuUiAction> {
            binding.title.text = item.title
            val selectedLabel = summarizeSelections(item)
            // An empty summary hides the selections line instead of showing blank text.
            if (selectedLabel.isEmpty()) {
                binding.filterGroupSelections.setGone()
            } else {
                binding.filterGroupSelections.text = selectedLabel
                binding.filterGroupSelections.show()
            }
            binding.root.setAccessibilityButtonRole()

            // Each click maps to SelectFilter carrying the group item as it was when bound.
            return binding.root
                .clicks()
                .map {
                    FilterMenuUiAction.SelectFilter(item)
                }
        }

        /**
         * More than one selected option gives a count string, so two checked boxes give
         * filter_selected_count with 2. Exactly one gives that option's description. A group with
         * nothing selected but a single range option describes that range. Anything else gives an
         * empty string.
         */
        private fun summarizeSelections(item: FilterOption2.Group): String =
            item.options.filter{it.selected}.let {

                when {
                    it.size > 1 -> stringHelper.getFormattedString(R.string.filter_selected_count, it.size)
                    it.size == 1 -> describeFilter(it.single())
                    // A group holding only a year or date range therefore always shows its picked
                    // range, or the full range if none was picked.
                    item.options.size == 1 && isRangeFilter(item.options.single()) -> describeFilter(item.options.single())
                    else -> ""
                }
            }

        private fun describeFilter(filter: FilterOption2) = when(filter) {
            is FilterOption2.CheckBox -> filter.data.title
            is FilterOption2.YearRange -> {
                // A null currentRange means nothing narrower was picked, so the full available range
                // is shown.
                val dateRange = filter.currentRange ?: filter.data.range
                stringHelper.getFormattedString(R.string.filter_range, dateRange.min.toString(), dateRange.max.toString())
            }
            is FilterOption2.DateRange -> {
                // Same fallback as for year ranges: with no selectedRange, the full available
                // dates are shown.
                val dateRange = filter.selectedRange ?: filter.data.range
                stringHelper.getFormattedString(R.string.filter_range, formatFilterDate(dateRange.min), formatFilterDate(dateRange.max))
            }
            is FilterOption2.Group -> ""
        }

        private fun isRangeFilter(filter: FilterOption2)
            = filter is FilterOption2.YearRange
                || filter is FilterOption2.DateRange
    }

    class YearRangeFilterBinder(itemView: View): FilterBinder() {

        private val binding = YearRangeBinding.bind(itemView)

        /**
         * One subject per binder. Both spinner listeners push into it, and bind returns it through
         * hide() so callers can only observe it.
         */
        private val subject: PublishSubject<FilterMenuUiAction> = PublishSubject.create()

        fun bind(item: FilterOption2.YearRange): Observable<FilterMenuUiAction> =
                bindYears(binding, item)

        private fun bindYears(binding: YearRangeBinding, item: FilterOption2.YearRange): Observable<FilterMenuUiAction> {
            val dateRangeStart = item.data.range.min
            val dateRangeEnd = item.data.range.max
            // Without a current range, both spinners list every year from min to max, with the
            // first and last years selected.
            var start = (dateRangeStart..dateRangeEnd).toList()
            var end = start
            var startSelectedIndex = 0
            var endSelectedIndex = end.lastIndex
            // A current range limits each list by the other end as it stands at bind time. For
            // example, range 2000..2010 with 2003..2007 gives a start list of 2000..2007 at index
            // 3 and an end list of 2003..2010 at index 4.
            item.currentRange?.let {
                start = (dateRangeStart..it.max).toList()
                end = (it.min..dateRangeEnd).toList()
                startSelectedIndex = start.indexOf(it.min)
                endSelectedIndex = end.indexOf(it.max)
            }
            populateSpinner(binding.filterYearStartSelection, binding.root.context, start, startSelectedIndex)
            populateSpinner(binding.filterYearEndSelection, binding.root.context, end, endSelectedIndex)

            // Both spinners share one handler that reads both current selections, so a change to
            // either one emits the full pair.
            listenSelection(binding.filterYearStartSelection, item);
            listenSelection(binding.filterYearEndSelection, item);

            return subject.hide()
        }

        private fun listenSelection(spinner: Spinner, c: FilterOption2.YearRange) {
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Any selected item that is not an Int becomes -1.
                    val start = toYear(binding.filterYearStartSelection.selectedItem)
                    val end = toYear(binding.filterYearEndSelection.selectedItem)
                    // Selecting the whole available range clears the year filter
                    if (start == c.data.range.min && end == c.data.range.max) {
                        subject.emitYearRange(c)
                    } else {
                        subject.emitYearRange(c, YearRange(start, end))
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        /**
         * Emits SelectFilter with a copy of the bound item whose currentRange is the given range.
         * Null, the default, stands for the full range.
         */
        private fun PublishSubject<FilterMenuUiAction>.emitYearRange(c: FilterOption2.YearRange, range: YearRange? = null) {
            this.onNext(FilterMenuUiAction.SelectFilter(c.copy(currentRange = range)))
        }

        private fun toYear(any: Any) = (any as? Int) ?: -1

        private fun populateSpinner(
            itemView: Spinner,
            context: Context,
            range: List<Int>,
            selected: Int
        ) {
            // The closed spinner uses the platform's simple item layout, while the open list uses
            // this module's dropdown layout.
            val start = ArrayAdapter(context, android.R.layout.simple_spinner_item, range)
            start.setDropDownViewResource(R.layout.filter_spinner_dropdown_item)
            itemView.adapter = start
            // selected is an index into range, not a year value.
            itemView.setSelection(selected)
        }
    }

    class CheckBoxFilterBinder(itemView: View): FilterBinder() {
        private val binding = CheckBoxBinding.bind(itemView)
        fun bind(item: FilterOption2.CheckBox): Observable<FilterMenuUiAction> =
                bindCheckBox(binding, item)

        private fun bindCheckBox(binding: CheckBoxBinding, item: FilterOption2.CheckBox): Observable<FilterMenuUiAction> {
            binding.checkBoxLabel.text = item.data.title
            // Checked state comes only from the item. A click only reports SelectFilter with the
            // item as bound, and the box shows the new state once the row is bound again.
            binding.checkBox.isChecked = item.selected
            return binding.root.clicks().map { FilterMenuUiAction.SelectFilter(item) }
        }
    }

    class DateRangeFilterBinder(itemView: View): FilterBinder() {
        private val binding = DateRangeBinding.bind(itemView)
        fun bind(item: FilterOption2.DateRange): Observable<FilterMenuUiAction> =
                bindDateRange(binding, item)

        private fun bindDateRange(binding: DateRangeBinding, item: FilterOption2.DateRange): Observable<FilterMenuUiAction> {
            var start: DateValue = item.data.range.min
            var end: DateValue = item.data.range.max

            // A selected range replaces the full available range for both labels.
            item.selectedRange?.let {
                start = it.min
                end = it.max
            }

            binding.filterPublicationDateLabel.showOrInvisible(false)
            binding.filterDateStartSelection.text = formatFilterDate(start)
            binding.filterDateEndSelection.text = formatFilterDate(end)

            // The dialog data carries the item as bound, with true for the start label; the end
            // label passes false.
            val startDatePicked: Observable<FilterMenuUiAction> = binding.filterDateStartSelection.clicks().map {
                FilterMenuUiAction.OpenDatePickerDialog(DatePickerDialogData(item, true))
            }

            val endDatePicked = binding.filterDateEndSelection.clicks().map {
                FilterMenuUiAction.OpenDatePickerDialog(DatePickerDialogData(item, false))
            }

            // Clicks on either label come through one merged stream; this row emits no
            // SelectFilter itself.
            return startDatePicked
                .mergeWith(endDatePicked)
        }
    }
}
