/*
 * Maps each action to its side effect from the action alone, ignoring both view states: an applied
 * option is passed on, Refresh gives NoSideEffect, and LoadSortOptions gives null.
 */
package app.sortmenu2

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class SortMenuSideEffectFactory : SideEffectMapper<SortMenuAction, SortMenuViewState> {

    override fun createSideEffect(
        result: SortMenuAction,
        currentViewState: SortMenuViewState,
        nextViewState: SortMenuViewState
    ): SideEffect? {
        return when (result) {
            is SortMenuAction.ApplySortOption -> SortMenuSideEffect.ApplySortOption(result.sortOption)
            SortMenuAction.Refresh -> SortMenuSideEffect.NoSideEffect
            else -> null
        }
    }
}
