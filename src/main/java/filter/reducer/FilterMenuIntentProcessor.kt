/*
 * Maps each filter menu action to exactly one FilterMenuResult, wrapped by Observable.just. Most
 * branches copy the action's payload into the matching result or emit a payload-free object.
 * Applying filters first converts the chosen options into SearchFilter values.
 * FilterMenuSideEffectFactory later inspects these results to choose side effects.
 */
package filter.reducer

import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.filterMenu.view.FilterMenuAction
import com.evtetec.model.core.FilterOption2
import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable

class FilterMenuIntentProcessor() : MviProcessor<FilterMenuAction, FilterMenuResult> {

    /**
     * The when has no else branch and is used as a value, so it must cover every action; adding an
     * action means adding a branch here.
     */
    override fun process(
        intent: FilterMenuAction
    ): Observable<FilterMenuResult> = when (intent) {

        is FilterMenuAction.LoadFilters ->
            Observable.just(FilterMenuResult.LoadFilters(intent.filters))

        FilterMenuAction.RefreshFilters ->
            Observable.just(FilterMenuResult.ResetFilters)

        // Both actions produce ClearFilters, which FilterMenuSideEffectFactory turns into a
        // Dismiss side effect.
        FilterMenuAction.DismissMenu,
        FilterMenuAction.CancelFilters ->
            Observable.just(FilterMenuResult.ClearFilters)

        FilterMenuAction.ClearFilters ->
            Observable.just(FilterMenuResult.CloseDatePickerDialog)

        is FilterMenuAction.FilterTapped ->
            Observable.just(FilterMenuResult.FilterTapped(intent.filter))

        is FilterMenuAction.ApplyFilters ->
            createApplyFiltersResult(intent.filters)

        is FilterMenuAction.OpenDatePickerDialog ->
            Observable.just(FilterMenuResult.OpenDatePickerDialog(intent.dialogData))

        FilterMenuAction.ResetFilters ->
            Observable.just(FilterMenuResult.DismissFilterMenu)
    }

    /**
     * Converts the options with toAppliedFilters, and the ApplyFilters side effect later carries
     * the resulting list unchanged.
     */
    private fun createApplyFiltersResult(filters: List<FilterOption2>): Observable<FilterMenuResult> =
        Observable.just(FilterMenuResult.ApplyFilters(filters.toAppliedFilters()))
}
