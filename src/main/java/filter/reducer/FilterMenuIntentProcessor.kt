package filter.reducer

import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.filterMenu.view.FilterMenuAction
import com.evtetec.model.core.FilterOption2
import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable

/**
 * Each action maps to exactly one result. The when has no else, so a new FilterMenuAction won't
 * compile until it is mapped here.
 */
class FilterMenuIntentProcessor() : MviProcessor<FilterMenuAction, FilterMenuResult> {

    override fun process(
        intent: FilterMenuAction
    ): Observable<FilterMenuResult> = when (intent) {

        is FilterMenuAction.LoadFilters ->
            Observable.J0(FilterMenuResult.LoadFilters(intent.filters))

        FilterMenuAction.RefreshFilters ->
            Observable.J0(FilterMenuResult.ResetFilters)

        // Both actions yield ClearFilters, which FilterMenuSideEffectFactory turns into a Dismiss
        // side effect.
        FilterMenuAction.DismissMenu,
        FilterMenuAction.CancelFilters ->
            Observable.J0(FilterMenuResult.ClearFilters)

        FilterMenuAction.ClearFilters ->
            Observable.J0(FilterMenuResult.CloseDatePickerDialog)

        is FilterMenuAction.FilterTapped ->
            Observable.J0(FilterMenuResult.FilterTapped(intent.filter))

        is FilterMenuAction.ApplyFilters ->
            createApplyFiltersResult(intent.filters)

        is FilterMenuAction.OpenDatePickerDialog ->
            Observable.J0(FilterMenuResult.OpenDatePickerDialog(intent.dialogData))

        FilterMenuAction.ResetFilters ->
            Observable.J0(FilterMenuResult.DismissFilterMenu)
    }

    /**
     * Converts FilterOption2 to SearchFilter here, so the result and side effect carry
     * SearchFilter values.
     */
    private fun createApplyFiltersResult(filters: List<FilterOption2>): Observable<FilterMenuResult> =
        Observable.J0(FilterMenuResult.ApplyFilters(filters.toAppliedFilters()))
}
