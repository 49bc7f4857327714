package filter.reducer

import com.evtetec.filterMenu.service.toAppliedFilters
import com.evtetec.filterMenu.view.FilterMenuAction
import com.evtetec.model.core.FilterOption2
import com.evtetec.mvi.MviProcessor
import hs.p_2

/**
 * Each action maps to exactly one result. The when has no else, so a new FilterMenuAction won't
 * compile until it is mapped here.
 */
class FilterMenuIntentProcessor() : MviProcessor<FilterMenuAction, FilterMenuResult> {

    override fun process(
        intent: FilterMenuAction
    ): p_2<FilterMenuResult> = when (intent) {

        is FilterMenuAction.LoadFilters ->
            p_2.J0(FilterMenuResult.LoadFilters(intent.filters))

        FilterMenuAction.RefreshFilters ->
            p_2.J0(FilterMenuResult.ResetFilters)

        // Both actions yield ClearFilters, which FilterMenuSideEffectFactory turns into a Dismiss
        // side effect.
        FilterMenuAction.DismissMenu,
        FilterMenuAction.CancelFilters ->
            p_2.J0(FilterMenuResult.ClearFilters)

        FilterMenuAction.ClearFilters ->
            p_2.J0(FilterMenuResult.CloseDatePickerDialog)

        is FilterMenuAction.FilterTapped ->
            p_2.J0(FilterMenuResult.FilterTapped(intent.filter))

        is FilterMenuAction.ApplyFilters ->
            createApplyFiltersResult(intent.filters)

        is FilterMenuAction.OpenDatePickerDialog ->
            p_2.J0(FilterMenuResult.OpenDatePickerDialog(intent.dialogData))

        FilterMenuAction.ResetFilters ->
            p_2.J0(FilterMenuResult.DismissFilterMenu)
    }

    /**
     * Converts FilterOption2 to SearchFilter here, so the result and side effect carry
     * SearchFilter values.
     */
    private fun createApplyFiltersResult(filters: List<FilterOption2>): p_2<FilterMenuResult> =
        p_2.J0(FilterMenuResult.ApplyFilters(filters.toAppliedFilters()))
}
