/*
 * Either selects a given filter option or clears the filter.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterOption2

sealed class FilterAction {

    data class SelectFilter(val filter: FilterOption2) : FilterAction()

    object ClearFilter : FilterAction()

}
