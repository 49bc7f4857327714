/*
 * Either Collapsed, or Expanded carrying the filter options currently selected.
 */
package com.evtetec.libissuearchive.viewmodel

import com.evtetec.libissuearchive.filter.FilterOption

sealed class FilterState {
    data class Expanded(val selectedFilterOptions: List<FilterOption>) : FilterState()
    object Collapsed : FilterState()
}
