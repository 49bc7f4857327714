/*
 * Effects the filter menu can emit, either closing it or applying a list of search filters.
 */
package filter.reducer

import com.evtetec.model.core.SearchFilter
import com.evtetec.mvi.SideEffect

sealed class FilterMenuSideEffect : SideEffect {

    object Dismiss : FilterMenuSideEffect()

    data class ApplyFilters(val filters: List<SearchFilter>) : FilterMenuSideEffect()
}
