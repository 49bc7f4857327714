/*
 * Immutable filter menu state. By default both lists are empty, both flags are false, no group is
 * set and the date picker is hidden.
 */
package filter.reducer

import com.evtetec.model.core.FilterOption2
import com.evtetec.mvi.ViewState

data class FilterMenuViewState(
    val filterList: List<FilterOption2> = emptyList(),
    val applyFiltersEnabled: Boolean = false,
    val resetEnabled: Boolean = false,
    val appliedFilters: List<FilterOption2> = emptyList(),
    val groupFilter: FilterOption2.Group? = null,
    val datePickerDialogState: DatePickerDialogState = DatePickerDialogState.Hidden
) : ViewState
