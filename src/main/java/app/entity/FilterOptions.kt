/*
 * A closed set of two filter layouts: sort choices with filter options, or tab filters.
 */
package app.entity

import app.search4.FilterItem
import com.evtetec.model.core.FilterOption2

/**
 * Being sealed, a when over these two cases can be exhaustive without an else branch.
 */
sealed class FilterOptions {
        data class SortAndFilters(val sortOptions: List<EntitySortItem>, val filterOptions: List<FilterOption2>) : FilterOptions()
        data class TabFilters(val filters: List<FilterItem>) : FilterOptions()
    }
