/*
 * Chooses a side effect from the result alone, and the current and next view states are ignored.
 */
package filter.reducer

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class FilterMenuSideEffectFactory() : SideEffectMapper<FilterMenuResult, FilterMenuViewState> {

    override fun createSideEffect(
        result: FilterMenuResult,
        currentViewState: FilterMenuViewState,
        nextViewState: FilterMenuViewState
    ): SideEffect? = when (result) {
        // Dismiss and cancel actions produce ClearFilters, which becomes Dismiss. ApplyFilters
        // passes its list through, and any other result yields null.
        FilterMenuResult.ClearFilters ->
            FilterMenuSideEffect.Dismiss

        is FilterMenuResult.ApplyFilters ->
            FilterMenuSideEffect.ApplyFilters(result.filters)

        else ->
            null
    }
}
