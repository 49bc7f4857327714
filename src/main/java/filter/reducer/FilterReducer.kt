/*
 * Turns filter menu results into new view states. Each result maps to one private helper that
 * returns a copy of the current state. The copy holds two lists: the edited filter list and the
 * last applied list, and comparing them enables the apply button. When a group filter is tapped it
 * opens as the group filter, edits go to its options, and closing merges it back into the list.
 * The date picker dialog state is held alongside and hidden by taps and dismissal.
 */
package filter.reducer

import com.evtetec.filterMenu.data.DatePickerDialogData
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.FilterOption2.CheckBox as BooleanFilterState
import com.evtetec.model.core.FilterOption2.DateRange as DateRangeFilterState
import com.evtetec.model.core.FilterOption2.Group as GroupFilterState
import com.evtetec.model.core.FilterOption2.YearRange as YearRangeFilterState
import com.evtetec.mvi.Reducer
import filter.reducer.FilterMenuResult.ApplyFilters
import filter.reducer.FilterMenuResult.ClearFilters
import filter.reducer.FilterMenuResult.CloseDatePickerDialog
import filter.reducer.FilterMenuResult.DismissFilterMenu
import filter.reducer.FilterMenuResult.FilterTapped
import filter.reducer.FilterMenuResult.LoadFilters
import filter.reducer.FilterMenuResult.OpenDatePickerDialog
import filter.reducer.FilterMenuResult.ResetFilters

class FilterReducer : Reducer<FilterMenuResult, FilterMenuViewState> {

    /**
     * Recursively clears a filter: checkboxes are unselected, range values become null, and groups
     * clear each nested option.
     */
    private fun cloneFilter(filter: FilterOption2): FilterOption2 =
        when (filter) {
            is BooleanFilterState -> filter.copy(selected = false)
            is GroupFilterState -> filter.copy(options = filter.options.map { cloneFilter(it) })
            is YearRangeFilterState -> filter.copy(currentRange = null)
            is DateRangeFilterState -> filter.copy(selectedRange = null)
        }

    /**
     * Swaps the open group filter back into the list in place of the group with the same title,
     * then recomputes both button flags and clears the open group.
     */
    private fun updateSelection(currentViewState: FilterMenuViewState): FilterMenuViewState {
        val groupFilter = currentViewState.groupFilter

        val list =
            currentViewState.filterList.map { currentFilter ->
                if (currentFilter is GroupFilterState && groupFilter != null && currentFilter.title == groupFilter.title) {
                    groupFilter
                } else {
                    currentFilter
                }
            }

        return currentViewState.copy(
            filterList = list,
            applyFiltersEnabled = list != currentViewState.appliedFilters,
            resetEnabled = list.any { it.selected },
            groupFilter = null
        )
    }

    /**
     * Clears every filter but keeps the list's shape; the apply button turns on only if the
     * cleared list differs from the applied one.
     */
    private fun copyFilters(currentViewState: FilterMenuViewState): FilterMenuViewState {
        val list = currentViewState.filterList.map { cloneFilter(it) }

        return currentViewState.copy(
            filterList = list,
            applyFiltersEnabled = list != currentViewState.appliedFilters,
            resetEnabled = false
        )
    }

    private fun resetState(currentViewState: FilterMenuViewState): FilterMenuViewState =
        currentViewState.copy(datePickerDialogState = DatePickerDialogState.Hidden)

    /**
     * While a group is open, a tap edits only the group's options and leaves the list and button
     * flags alone until the group is merged back.
     */
    private fun applyTappedFilter(
        result: FilterTapped,
        currentViewState: FilterMenuViewState
    ): FilterMenuViewState {
        val newFilter = result.filter

        val groupFilter = currentViewState.groupFilter

        return if (groupFilter != null) {
            currentViewState.copy(
                groupFilter = groupFilter.copy(options = updateFilters(groupFilter.options, newFilter)),
                datePickerDialogState = DatePickerDialogState.Hidden
            )
        } else {
            val list = updateFilters(currentViewState.filterList, newFilter)

            currentViewState.copy(
                filterList = list,
                applyFiltersEnabled = list != currentViewState.appliedFilters,
                resetEnabled = list.any { it.selected },
                groupFilter = newFilter as? GroupFilterState,
                datePickerDialogState = DatePickerDialogState.Hidden
            )
        }
    }

    /**
     * Loaded filters become both the edited and the applied list, so they start equal; the apply
     * flag is kept from the previous state.
     */
    private fun replaceFilters(
        result: LoadFilters,
        currentViewState: FilterMenuViewState
    ): FilterMenuViewState {
        val list = result.filters

        return currentViewState.copy(
            filterList = list,
            resetEnabled = list.any { it.selected },
            appliedFilters = list
        )
    }

    private fun openDialog(
        dialogData: DatePickerDialogData,
        currentViewState: FilterMenuViewState
    ): FilterMenuViewState =
        currentViewState.copy(datePickerDialogState = DatePickerDialogState.Visible(dialogData))

    /**
     * Matches by id. A checkbox flips its own selection, ignoring the tapped value, so two taps
     * restore it: unselected becomes selected, then unselected again. Range filters are replaced
     * by the tapped one, and groups stay as they are.
     */
    private fun updateFilters(
        filters: List<FilterOption2>,
        newFilter: FilterOption2
    ): List<FilterOption2> {
        val modifiedFilters =
            filters.map { currentFilter ->
                if (currentFilter.id != newFilter.id) {
                    return@map currentFilter
                }

                when (currentFilter) {
                    is BooleanFilterState -> currentFilter.copy(selected = !currentFilter.selected)
                    is GroupFilterState -> currentFilter
                    is DateRangeFilterState, is YearRangeFilterState -> newFilter
                }
            }

        return modifiedFilters
    }

    override fun reduce(
        currentViewState: FilterMenuViewState,
        result: FilterMenuResult
    ): FilterMenuViewState =
        when (result) {
            is LoadFilters -> replaceFilters(result, currentViewState)
            ResetFilters -> copyFilters(currentViewState)
            // Clearing and applying filters leave the state as it is.
            ClearFilters -> currentViewState
            CloseDatePickerDialog -> updateSelection(currentViewState)
            is FilterTapped -> applyTappedFilter(result, currentViewState)
            is ApplyFilters -> currentViewState
            is OpenDatePickerDialog -> openDialog(result.dialogData, currentViewState)
            // Dismissal only hides the date picker; the filter lists and any open group stay as
            // they are.
            DismissFilterMenu -> resetState(currentViewState)
        }
}
