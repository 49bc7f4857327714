package syteto

import com.evtetec.libissuearchive.filter.FilterOption
import hs.w_2

interface FilterOptionsSource {
    /**
     * Supplies the available filter options as a list wrapped in w_2.
     */
    fun getFilterOptions(): w_2<List<FilterOption>>
}
