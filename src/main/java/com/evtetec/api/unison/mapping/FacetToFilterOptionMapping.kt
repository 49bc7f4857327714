/*
 * Turns layout Facet records into FilterOption models, dropping any facet whose type is unknown or
 * whose data fails validation. Each facet dispatches on filterType to a builder for toggle, date
 * range, extended date range or group, and the Facet and FacetOption variants share create
 * functions. A group collects its options through toFilterOption. Titles and queries must pass
 * asLegalFilterText, and ranges must have their start before their end.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.entity.layout.Facet
import com.evtetec.api.unison.entity.layout.FacetOption
import com.evtetec.api.unison.raw.FacetRange
import com.evtetec.extension.asLegalFilterInt
import com.evtetec.extension.asLegalFilterText
import com.evtetec.model.core.FilterDate
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.NumberRange
import com.evtetec.model.core.ValueRange

/**
 * Matching filterType is case-sensitive; any other value yields null, and toFilters then drops it.
 */
private fun Facet.toFilter(): FilterOption? =
	when (filterType) {
		"toggle" ->
			toToggleFilter()
		"dateRange" ->
			toDateRangeFilter()
		"group" ->
			toGroupFilter()
		"extendedDateRange" ->
			toExtendedDateRangeFilter()
		else -> null
	}

/**
 * When id is missing, the hash code of the facet is used, so two equal facets get the same id.
 */
private fun Facet.toToggleFilter() =
	createToggleFilter(
		id ?: hashCode().toString(),
		query,
		title
	)

private fun FacetOption.optionToToggleFilter() =
	createToggleFilter(
		id ?: hashCode().toString(),
		query,
		title
	)

/**
 * Returns null unless both the query and the title pass asLegalFilterText.
 */
private fun createToggleFilter(
	filterId: String,
	filterQuery: String?,
	filterTitle: String?,
) = filterQuery.asLegalFilterText()?.let { validFilterQuery ->
	filterTitle.asLegalFilterText()?.let { cleanedFilterTitle ->
		FilterOption.Toggle(
			id = filterId,
			title = cleanedFilterTitle,
			query = validFilterQuery,
		)
	}
}

private fun Facet.toExtendedDateRangeFilter() =
	createExtendedDateRangeFilter(
		id ?: hashCode().toString(),
		query,
		title,
		configuration,
		range,
	)

private fun FacetOption.optionToExtendedDateRangeFilter() =
	createExtendedDateRangeFilter(
		id ?: hashCode().toString(),
		query,
		title,
		configuration,
		range,
	)

/**
 * Needs a legal query, a legal title and a range that toDateRange accepts for this configuration;
 * otherwise the result is null.
 */
private fun createExtendedDateRangeFilter(
	id: String,
	query: String?,
	title: String?,
	configuration: String,
	range: FacetRange?,
) = query.asLegalFilterText()?.let { legalQuery ->
	title.asLegalFilterText()?.let { legalTitle ->
		range?.toDateRange(configuration)?.let { extendedDateRange ->
			FilterOption.ExtendedDateRange(
				id = id,
				query = legalQuery,
				title = legalTitle,
				range = extendedDateRange,
			)
		}
	}
}

/**
 * A group is kept only when at least one option converts; toFilterOption has no "group" branch, so
 * nested group options are dropped.
 */
private fun Facet.toGroupFilter() =
	title.asLegalFilterText()?.let { legalTitle ->
		options
			?.mapNotNull { facetOption ->
				facetOption.toFilterOption()
			}?.takeIf { it.isNotEmpty() }?.let { legalOption ->
				FilterOption.Group(
					title = legalTitle,
					options = legalOption
				)
			}
	}

private fun Facet.toDateRangeFilter() =
	createDateRangeFilter(
		id ?: hashCode().toString(),
		query,
		title,
		range,
	)

private fun FacetOption.optionToDateRangeFilter() =
	createDateRangeFilter(
		id ?: hashCode().toString(),
		query,
		title,
		range,
	)

private fun createDateRangeFilter(
	filterId: String,
	filterQuery: String?,
	filterTitle: String?,
	range: FacetRange?,
) = filterTitle.asLegalFilterText()?.let { validFilterTitle ->
	filterQuery.asLegalFilterText()?.let { validFilterQuery ->
		val minimum = range?.min?.asLegalFilterInt()
		val maximum = range?.max?.asLegalFilterInt()

		// The minimum must be strictly smaller than the maximum: with min 1990 and max 2000 a
		// DateRange is built, and with both at 2000 the result is null.
		if (minimum == null ||
			maximum == null ||
			minimum >= maximum
		) null else {
			FilterOption.DateRange(
				id = filterId,
				title = validFilterTitle,
				query = validFilterQuery,
				range = NumberRange(minimum, maximum)
			)
		}
	}
}

private fun FacetOption.toFilterOption() =
	when (filterType) {
		"toggle" ->
			optionToToggleFilter()
		"dateRange" ->
			optionToDateRangeFilter()
		"extendedDateRange" ->
			optionToExtendedDateRangeFilter()
		else -> null
	}

private fun String.toFilterDate(filterConfiguration: String): FilterDate? {
	// Dates are dash-separated: year, month, day.
	val dateParts = try {
		// Any segment that is not an integer, such as "2020-x", makes the whole date null; "2020"
		// gives a single part.
		splitToSequence("-").map {
			it.toInt()
		}.toList()
	} catch (exception: NumberFormatException) {
		return null
	}

	val year = dateParts.getOrNull(0)
	val month = dateParts.getOrNull(1)
	val day = dateParts.getOrNull(2)

	return when {
		// The contains checks are case-sensitive, so "dayMonthYear" does not match the "monthYear"
		// branch. For example, "2020-05" with "monthYear" gives MonthYear(2020, 5).
		filterConfiguration.contains("year") && year != null ->
			FilterDate.Year(
				year = year,
			)
		filterConfiguration.contains("monthYear") && year != null && month != null ->
			FilterDate.MonthYear(
				year = year,
				month = month,
			)
		filterConfiguration.contains("dayMonthYear") && year != null && month != null && day != null ->
			FilterDate.DayMonthYear(
				year = year,
				month = month,
				day = day,
			)
		else -> null
	}
}

/**
 * Returns null when the two dates are of different kinds, so the caller treats mixed kinds as not
 * ordered.
 */
private fun FilterDate.isBefore(other: FilterDate?): Boolean? = when {
	this is FilterDate.Year && other is FilterDate.Year -> this < other
	this is FilterDate.MonthYear && other is FilterDate.MonthYear -> this < other
	this is FilterDate.DayMonthYear && other is FilterDate.DayMonthYear -> this < other
	else -> null
}

/**
 * For example, min "2021" and max "2020" with "year" gives null, because the start must be
 * strictly before the end.
 */
private fun FacetRange?.toDateRange(filterConfiguration: String): ValueRange<FilterDate>? {
	val start = this?.min?.toFilterDate(filterConfiguration)
	val end = this?.max?.toFilterDate(filterConfiguration)

	return when {
		start == null ||
				end == null ||
				start.isBefore(end) != true -> null
		else -> ValueRange(
			start,
			end
		)
	}
}

/**
 * Entry point: unsupported or invalid facets are left out of the result.
 */
fun List<Facet>.toFilters() = mapNotNull(Facet::toFilter)
