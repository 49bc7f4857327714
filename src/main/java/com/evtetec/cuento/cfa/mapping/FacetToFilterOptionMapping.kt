/*
 * Builds search filters from layout facets, where each facet's type string picks a builder and
 * group facets map their options through a parallel FacetOption dispatch. Every builder needs a
 * title and query name that survive nullIfBlank, and otherwise returns null so the entry is
 * dropped. Date-range kinds also need a strictly ascending range. A missing id falls back to the
 * object's hashCode as a string. toFilters is the public entry point and skips every facet that
 * yields no filter.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.entity.layout.FacetOption
import com.evtetec.api.unison.raw.FacetRange
import com.evtetec.model.core.DateValue
import com.evtetec.model.core.FilterDateRange
import com.evtetec.model.core.SearchFilter
import com.evtetec.model.core.YearRange
import util.nullIfBlank
import util.toIntOrNull

/**
 * Shared by toggle facets and toggle options, so both kinds follow the same title and query-name
 * rule.
 */
private fun basicFilter(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?
): SearchFilter.CheckBoxFilter? {
    val title = filterTitle.nullIfBlank()
    val queryName = filterQueryName.nullIfBlank()

    return if (title != null && queryName != null) {
        SearchFilter.CheckBoxFilter(filterId, title, queryName)
    } else {
        null
    }
}


private fun extendedDateRangeFilter(
    id: String,
    text: String?,
    filterQueryName: String?,
    filterConfiguration: String,
    filterRange: FacetRange? // raw facet range
): SearchFilter.DateRangeFilter? {
    val title = text.nullIfBlank()
    val queryName = filterQueryName.nullIfBlank()
    // The facet's configuration string decides whether each bound parses as a year, a year-month
    // or a full date.
    val range = filterRange?.let { toDateRange(it, filterConfiguration) }

    return if (title != null && queryName != null && range != null) {
        SearchFilter.DateRangeFilter(id, title, queryName, range)
    } else {
        null
    }
}

private fun dateRangeFilter(
    filterId: String,
    filterTitle: String?,
    filterQueryName: String?,
    range: FacetRange?
): SearchFilter.YearRangeFilter? {
    val title = filterTitle.nullIfBlank()
    val queryName = filterQueryName.nullIfBlank()
    val min = range?.min?.toIntOrNull()
    val max = range?.max?.toIntOrNull()

    // Bounds must be strictly ascending: min 2019 and max 2020 give YearRange(2019, 2020), while
    // 2020 and 2020 give null.
    return if (title != null && queryName != null && min != null && max != null && min < max) {
        SearchFilter.YearRangeFilter(filterId, title, queryName, YearRange(min, max))
    } else {
        null
    }
}

/**
 * Only dates of the same precision are compared. A Year against a YearMonth, or a null other,
 * returns null, and toDateRange treats that as invalid.
 */
private fun isBefore(date: DateValue, other: DateValue?): Boolean? = when {
    date is DateValue.Year && other is DateValue.Year -> date < other
    date is DateValue.YearMonth && other is DateValue.YearMonth -> date < other
    date is DateValue.YearMonthDay && other is DateValue.YearMonthDay -> date < other
    else -> null
}

private fun toDateRange(range: FacetRange?, filterConfiguration: String): FilterDateRange<DateValue>? {
    val min = range?.min?.toFilterDate(filterConfiguration)
    val max = range?.max?.toFilterDate(filterConfiguration)
    // isBefore must return exactly true, so equal dates, reversed dates, mismatched precisions or
    // a missing max all drop the range.
    return if (min != null && isBefore(min, max) == true && max != null) {
        FilterDateRange(
            min = min,
            max = max
        )
    } else {
        null
    }
}

/**
 * Unknown option types, including "group", return null, so a group cannot hold nested groups.
 */
private fun FacetOption.toOption(): SearchFilter.OptionFilter? = when (type) {
    "toggle" -> toToggleOption()
    "extendedDateRange" -> toExtendedDateRangeOption()
    "dateRange" -> toDateRangeOption()
    else -> null
}

/**
 * For example, "2021-05-14" with "dayMonthYear" gives YearMonthDay(2021, 5, 14). A non-numeric
 * part such as "2021-May" throws NumberFormatException and yields null, and parts after the third
 * are ignored.
 */
private fun String.toFilterDate(filterConfiguration: String): DateValue? {
    return try {
        split("-")
            .map { it.toInt() }
            .let { dates ->
                val year = dates.getOrNull(0)
                val month = dates.getOrNull(1)
                val day = dates.getOrNull(2)

                when {
                    // The checks are case-sensitive and run in order. "year" matches only the
                    // lowercase word, and "monthYear" with "2021-05-14" ignores the day and gives
                    // YearMonth(2021, 5).
                    year != null && filterConfiguration.contains("year") -> DateValue.Year(year)
                    year != null && month != null && filterConfiguration.contains(
                        "monthYear"
                    ) -> DateValue.YearMonth(
                        year,
                        month
                    )
                    year != null && month != null && day != null && filterConfiguration.contains(
                        "dayMonthYear"
                    ) -> DateValue.YearMonthDay(year, month, day)
                    else -> null
                }
            }
    } catch (e: NumberFormatException) {
        null
    }
}

private fun Facet.toFilter(): SearchFilter? = when (type) {
    "toggle" -> toToggleFilter()
    "dateRange" -> toDateRangeFilter()
    "group" -> toGroupFilter()
    "extendedDateRange" -> toExtendedDateRangeFilter()
    else -> null
}

private fun Facet.toToggleFilter() = basicFilter(
    filterId = id ?: hashCode().toString(),
    filterTitle = title,
    filterQueryName = queryName
)

private fun FacetOption.toToggleOption() = basicFilter(
    filterId = id ?: hashCode().toString(),
    filterTitle = title,
    filterQueryName = queryName
)

private fun Facet.toExtendedDateRangeFilter() = extendedDateRangeFilter(
    id = id ?: hashCode().toString(),
    text = title,
    filterQueryName = queryName,
    filterRange = range,
    filterConfiguration = configuration
)

private fun FacetOption.toExtendedDateRangeOption() = extendedDateRangeFilter(
    id = id ?: hashCode().toString(),
    text = title,
    filterQueryName = queryName,
    filterRange = range,
    filterConfiguration = configuration
)

private fun Facet.toGroupFilter(): SearchFilter.Group? {
    val title = title.nullIfBlank()
    // An options list that maps to nothing becomes null, so a group with no usable options is
    // dropped just like one without a title.
    val options = options?.mapNotNull(FacetOption::toOption)?.takeIf(List<SearchFilter.OptionFilter>::isNotEmpty)

    return if (title != null && options != null) {
        SearchFilter.Group(
            title = title,
            options = options
        )
    } else {
        null
    }
}

private fun Facet.toDateRangeFilter() = dateRangeFilter(
    filterId = id ?: hashCode().toString(),
    filterTitle = title,
    filterQueryName = queryName,
    range = range
)

/**
 * Converts a date-range [FacetOption] into a [SearchFilter.YearRangeFilter], or null when
 * its title or query name is blank or its range is not a valid ascending year range.
 */
private fun FacetOption.toDateRangeOption() = dateRangeFilter(
    filterId = id ?: hashCode().toString(),
    filterTitle = title,
    filterQueryName = queryName,
    range = range
)

fun List<Facet>.toFilters() = mapNotNull(Facet::toFilter)
