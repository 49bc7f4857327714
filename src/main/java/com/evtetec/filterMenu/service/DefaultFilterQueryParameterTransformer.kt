/*
 * Flattens search filters into query parameters: a group contributes each of its options and a
 * single option filter contributes itself. The options are then grouped by query name, and each
 * group becomes one Filter2 whose value is the options' labels joined by commas. Labels come from
 * getFilterLabel: check boxes give their id, year ranges give "min-max", and date ranges give
 * "min~max" built from zero-padded date parts.
 */
package com.evtetec.filterMenu.service

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.Filter2
import com.evtetec.model.core.DateValue as FilterDate
import com.evtetec.model.core.SearchFilter
import app.filter.FilterTransformer

/**
 * Transforms a list of [SearchFilter] items into [Filter2] query parameters.
 */
class DefaultFilterQueryParameterTransformer : FilterTransformer {

    /**
     * Pads to at least two digits, so 3 becomes "03" and 12 stays "12"; longer numbers are left
     * unchanged.
     */
    private fun Int.padNumber(): String {
        return toString().padStart(2, '0')
    }

    /**
     * Only month and day are padded, so year 5, month 3, day 7 gives "5-03-07".
     */
    private fun FilterDate.formatFilterDate(): String {
        return when (this) {
            is FilterDate.Year -> year.toString()
            is FilterDate.YearMonth -> "${year}-${month.padNumber()}"
            is FilterDate.YearMonthDay -> "${year}-${month.padNumber()}-${day.padNumber()}"
        }
    }

    /**
     * Bounds are joined with "~", so a year-month range of 3 to 11 in one year reads "Y-03~Y-11".
     */
    private fun SearchFilter.DateRangeFilter.formatFilterRange(): String {
        return "${range.min.formatFilterDate()}~${range.max.formatFilterDate()}"
    }

    override fun filterItems(
        filterItems: List<SearchFilter>
    ): Sequence<Filter2> {
        // groupBy builds the whole map eagerly and keeps first-seen key order. Two check boxes
        // with ids "a" and "b" and the same queryName "q" therefore become one Filter2 with header
        // "q" and value "a,b".
        return filterItems.asSequence()
            .flatMap { filtersSection ->
                when (filtersSection) {
                    is SearchFilter.Group -> filtersSection.options.asSequence()
                    is SearchFilter.OptionFilter -> filtersSection.singleOrEmptySequence
                }
            }
            .groupBy { it.queryName }
            .entries.asSequence()
            .map { (paramName, filters) ->
                Filter2(header = paramName, value = filters.joinToString(",") { item ->
                    getFilterLabel(item)
                })
            }
    }

    override fun getFilterLabel(filterItem: SearchFilter.OptionFilter): String {
        return when (filterItem) {
            is SearchFilter.CheckBoxFilter -> filterItem.id
            is SearchFilter.YearRangeFilter -> "${filterItem.range.min}-${filterItem.range.max}"
            is SearchFilter.DateRangeFilter -> filterItem.formatFilterRange()
        }
    }
}
