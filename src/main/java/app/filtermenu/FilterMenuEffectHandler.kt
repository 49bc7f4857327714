/*
 * Translates filter-menu MVI side effects into FilterMenuEvent callbacks. Dismiss becomes a plain
 * dismiss, ApplyFilters carries its filters into an apply-and-dismiss event, and every other
 * effect is ignored.
 */
package app.filtermenu

import com.evtetec.filterMenu.data.FilterMenuEvent
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import filter.reducer.FilterMenuSideEffect

class FilterMenuEffectHandler(
    private val onFilterMenuEvent: (FilterMenuEvent)->Unit
): MviRenderer {
    override fun render(sideEffect: SideEffect) {
        when(sideEffect) {
            FilterMenuSideEffect.Dismiss -> {
                onFilterMenuEvent(FilterMenuEvent.Dismiss)
            }
            is FilterMenuSideEffect.ApplyFilters -> {
                onFilterMenuEvent(FilterMenuEvent.ApplyFiltersAndDismiss(sideEffect.filters))
            }
            else -> Unit
        }
    }
}
