/*
 * Folds each action into the next view state; only LoadSortOptions replaces the list, and Refresh
 * returns the state unchanged.
 */
package app.sortmenu2

import com.evtetec.mvi.Reducer

class SortMenuViewStateFactory : Reducer<SortMenuAction, SortMenuViewState> {

    override fun reduce(currentViewState: SortMenuViewState, result: SortMenuAction): SortMenuViewState {
        return when (result) {
            is SortMenuAction.LoadSortOptions -> reduceLoadSortOptions(result, currentViewState)
            SortMenuAction.Refresh -> currentViewState
            is SortMenuAction.ApplySortOption -> reduceApplySortOption(result, currentViewState)
        }
    }

    private fun reduceLoadSortOptions(result: SortMenuAction.LoadSortOptions, currentViewState: SortMenuViewState) =
        currentViewState.copy(sortOptions = result.sortOptions)

    /**
     * Sets selected on each entry whose data value equals the applied value and clears it on the
     * rest: with A, B, C and B selected, applying C leaves only C selected, and a value with no
     * match leaves none selected.
     */
    private fun reduceApplySortOption(result: SortMenuAction.ApplySortOption, currentViewState: SortMenuViewState) =
        currentViewState.copy(sortOptions = currentViewState.sortOptions.map { option ->
            option.copy(selected = option.data.value == result.sortOption.value)
        })
}
