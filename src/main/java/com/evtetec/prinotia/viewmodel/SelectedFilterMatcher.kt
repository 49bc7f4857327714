/*
 * Tells whether an option filter is selected. It is true if any selected parameter shares the
 * filter's query name and equals the value the factory's resolver gives for that filter, and false
 * for an empty list.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.SearchFilter

internal class SelectedFilterMatcher(
    private val selectedFilters: List<FilterQueryParameter>,
    private val factory: PrinoTiaResultFactory
) : (SearchFilter.OptionFilter) -> Boolean {
    override fun invoke(filter: SearchFilter.OptionFilter) =
        selectedFilters.any {
            it.queryName == filter.queryName &&
                    it.value == factory.getFilterValueResolver().resolve(filter)
        }
}
