/*
 * Converts between filter definitions (SearchFilter), their selection states (FilterOption2) and
 * applied filters given as query parameters. toSelectedFilters and toSelectedFilterState build one
 * state per definition, with groups handled recursively, and then mark the selections found in the
 * query parameters. updateSelectionsFromData does the same from applied SearchFilter values. Both
 * pass three matcher lambdas to updateSelections, which walks the state tree. toAppliedFilters
 * goes the other way, turning selected states back into SearchFilter values, and query values that
 * fail to parse or hold reversed ranges leave a state unselected.
 */
package com.evtetec.filterMenu.service

import com.evtetec.model.core.FilterDateRange as DateRange
import com.evtetec.model.core.DateValue
import com.evtetec.model.core.Filter2
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.YearRange

/**
 * True if any top-level option is selected; an empty list gives false.
 */
fun List<FilterOption2>.hasSelectedFilters(): Boolean = asSequence().any { it.selected }

/**
 * Equal bounds count as valid, so a one-year range such as 2000..2000 passes.
 */
private fun isValidRange(min: Int, max: Int): Boolean = min <= max

private fun YearRange.isValid(): Boolean = isValidRange(min, max)

// Expands a selected filter state into the applied filters it stands for
private fun FilterOption2.mapToSelectedFilterData(): Sequence<SearchFilter> = when (this) {
    is FilterOption2.CheckBox -> sequenceOf(data)
    is FilterOption2.YearRange -> if (currentRange != null) sequenceOf(data.copy(range = currentRange!!)) else emptySequence()
    is FilterOption2.DateRange -> if (selectedRange != null) sequenceOf(data.copy(range = selectedRange!!)) else emptySequence()
    is FilterOption2.Group -> options.asSequence().filter { it.selected }.map { it.mapToSelectedFilterData() }.flatten()
}

/**
 * Only selected top-level states are expanded. A selected group contributes its selected children,
 * recursively, and a selected range state with no chosen range contributes nothing.
 */
fun List<FilterOption2>.toAppliedFilters(): List<SearchFilter> =
    asSequence().filter { it.selected }.flatMap { filter -> filter.mapToSelectedFilterData() }.toList()

// Rebuilds this date with the precision of the template
private fun DateValue.applyDateTemplate(template: DateValue): DateValue? = when (this) {
    is DateValue.Year -> buildDate(template, year, null, null)
    is DateValue.YearMonth -> buildDate(template, year, month, null)
    is DateValue.YearMonthDay -> buildDate(template, year, month, day)
}

/**
 * Builds a group state with the same title whose options are converted one by one with
 * toOptionFilterState.
 */
private fun SearchFilter.GroupBase.toGroupFilterState(): FilterOption2.Group = when (this) {
    is SearchFilter.Group -> FilterOption2.Group(
        title = title,
        options = options.map { it.toOptionFilterState() }
    )
}

private fun SearchFilter.OptionFilter.toOptionFilterState(): FilterOption2 = when (this) {
    is SearchFilter.CheckBoxFilter -> FilterOption2.CheckBox(data = this)
    is SearchFilter.YearRangeFilter -> FilterOption2.YearRange(data = this)
    is SearchFilter.DateRangeFilter -> FilterOption2.DateRange(data = this)
}

/**
 * Each new state carries only the filter data, so its selection is set afterwards by
 * updateSelections.
 */
private fun SearchFilter.toFilterOption(): FilterOption2 = when (this) {
    is SearchFilter.OptionFilter -> toOptionFilterState()
    is SearchFilter.GroupBase -> toGroupFilterState()
}

/**
 * The selection states of these filters with the applied query filters (header and value) checked.
 */
fun List<SearchFilter>.toSelectedFilters(appliedFilters: List<Filter2>): List<FilterOption2> =
    toSelectedFilterState(appliedFilters.map { FilterQueryParameter(it.header, it.value) })

/**
 * With no applied parameters the freshly built states are returned as they are, skipping the tree
 * walk.
 */
internal fun List<SearchFilter>.toSelectedFilterState(appliedFilters: List<FilterQueryParameter>): List<FilterOption2> {
    val filterStates = map { it.toFilterOption() }
    if (appliedFilters.isNotEmpty()) {
        return filterStates.updateSelectionsFromQueryParams(appliedFilters)
    }
    return filterStates
}

/**
 * Each leaf state asks its matcher for the wanted selection and is copied only when that differs,
 * so unchanged leaves keep their identity. Groups are always copied, with their options updated
 * recursively using the same three matchers.
 */
private fun List<FilterOption2>.updateSelections(
    checkBoxCheckFunction: (FilterOption2.CheckBox) -> Boolean,
    dateRangeSelectionFunction: (FilterOption2.DateRange) -> DateRange<DateValue>?,
    yearRangeSelectionFunction: (FilterOption2.YearRange) -> YearRange?
): List<FilterOption2> {
    return map { filterState ->
        when (filterState) {
            is FilterOption2.CheckBox -> {
                val checked = checkBoxCheckFunction(filterState)
                if (filterState.selected != checked) filterState.copy(selected = checked) else filterState
            }
            is FilterOption2.DateRange -> {
                val range = dateRangeSelectionFunction(filterState)
                if (filterState.selectedRange != range) filterState.copy(selectedRange = range) else filterState
            }
            is FilterOption2.YearRange -> {
                val range = yearRangeSelectionFunction(filterState)
                if (filterState.currentRange != range) filterState.copy(currentRange = range) else filterState
            }
            is FilterOption2.Group -> {
                val options = filterState.options.updateSelections(
                    checkBoxCheckFunction = checkBoxCheckFunction,
                    dateRangeSelectionFunction = dateRangeSelectionFunction,
                    yearRangeSelectionFunction = yearRangeSelectionFunction
                )
                filterState.copy(options = options)
            }
        }
    }
}

fun List<FilterOption2>.updateSelectionsFromData(appliedFilters: List<SearchFilter>): List<FilterOption2> {
    return updateSelections(
        checkBoxCheckFunction = { filterState ->
            appliedFilters.find { it is SearchFilter.CheckBoxFilter && filterState.id == it.id } as? SearchFilter.CheckBoxFilter != null
        },
        dateRangeSelectionFunction = { filterState ->
            val filter = appliedFilters.find { it is SearchFilter.DateRangeFilter && filterState.id == it.id } as? SearchFilter.DateRangeFilter
            filter?.let { dateFilter ->
                val min = dateFilter.range.min.applyDateTemplate(filterState.data.range.min)
                // Both ends are rebuilt to the precision of the state's own range minimum. For
                // example, an applied YearMonth range on a Year filter keeps only the years, while
                // an applied Year range on a YearMonth filter lacks months and gives null.
                val max = dateFilter.range.max.applyDateTemplate(filterState.data.range.min)

                // compareFilterDates yields null for dates of different precision, and the true ==
                // check treats that like a reversed range: no selection.
                if (null != min && null != max && true == min.compareFilterDates(max)) {
                    DateRange(min, max)
                } else null
            }
        },
        yearRangeSelectionFunction = { filterState ->
            val filter = appliedFilters.find { it is SearchFilter.YearRangeFilter && filterState.id == it.id } as? SearchFilter.YearRangeFilter
            filter?.let { yearFilter ->
                val range = yearFilter.range
                // A reversed applied year range, such as 2005..2000, clears the selection instead
                // of being kept.
                if (range.isValid()) range else null
            }
        }
    )
}

internal fun List<FilterOption2>.updateSelectionsFromQueryParams(appliedFilters: List<FilterQueryParameter>): List<FilterOption2> {
    return updateSelections(
        checkBoxCheckFunction = { filterState ->
            appliedFilters.any { filterState.data.queryName == it.name && filterState.data.id == it.value }
        },
        dateRangeSelectionFunction = { filterState ->
            val filter = appliedFilters.find { filterState.data.queryName == it.name }
            filter?.toDateRangeSelection(filterState.data.range.min)
        },
        yearRangeSelectionFunction = { filterState ->
            val filter = appliedFilters.find { filterState.data.queryName == it.name }
            filter?.toCurrentYearRange()
        }
    )
}

// Builds a date of the template's precision, or null if a needed part is missing
private fun buildDate(template: DateValue, year: Int?, month: Int?, day: Int?): DateValue? = when {
    template is DateValue.Year && year != null -> DateValue.Year(year)
    template is DateValue.YearMonth && year != null && month != null -> DateValue.YearMonth(year, month)
    template is DateValue.YearMonthDay && year != null && month != null && day != null ->
        DateValue.YearMonthDay(year, month, day)
    else -> null
}

private fun String.toFilterDate(template: DateValue): DateValue? {
    val dateParts = try {
        // For example, with a YearMonth template "2021-03" gives YearMonth(2021, 3) and "2021"
        // gives null because the month is missing. "2021-03-15" gives YearMonth(2021, 3) with the
        // day dropped, and an empty or non-numeric part, as in "2021-", makes toInt throw, so the
        // result is null.
        splitToSequence("-").map { it.toInt() }.toList()
    } catch (e: NumberFormatException) {
        return null
    }
    return buildDate(template, dateParts.getOrNull(0), dateParts.getOrNull(1), dateParts.getOrNull(2))
}

/**
 * Returns null rather than false when the two dates have different precisions; callers accept only
 * true as an ordered pair.
 */
private fun DateValue.compareFilterDates(other: DateValue): Boolean? = when {
    this is DateValue.Year && other is DateValue.Year -> this <= other
    this is DateValue.YearMonth && other is DateValue.YearMonth -> this <= other
    this is DateValue.YearMonthDay && other is DateValue.YearMonthDay -> this <= other
    else -> null
}

// Date ranges are encoded as "min~max"
private fun FilterQueryParameter.toDateRangeSelection(filterDate: DateValue): DateRange<DateValue>? {
    // For example, "2020-01~2020-06" with a YearMonth template gives that range.
    // "2020-06~2020-01", a value without exactly one "~", or an unparsable side gives null.
    return value.split("~").let { range ->
        if (range.size == 2) {
            val minDate = range[0].toFilterDate(filterDate)
            val maxDate = range[1].toFilterDate(filterDate)
            if (minDate != null && maxDate != null && minDate.compareFilterDates(maxDate) == true) {
                DateRange(minDate, maxDate)
            } else null
        } else null
    }
}

// Year ranges are encoded as "min-max"
private fun FilterQueryParameter.toCurrentYearRange(): YearRange? {
    val years = try {
        // For example, "1990-2000" gives YearRange(1990, 2000), while "1990" lacks a max and
        // "2000-1990" is reversed, so both give null. Parts after the second are ignored.
        value.splitToSequence("-").map { it.toInt() }.toList()
    } catch (e: NumberFormatException) {
        return null
    }
    val min = years.getOrNull(0)
    val max = years.getOrNull(1)
    return if (min != null && max != null && isValidRange(min, max)) YearRange(min, max) else null
}
