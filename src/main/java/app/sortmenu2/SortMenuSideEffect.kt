/*
 * One-off effects of the sort menu: applying a chosen sort option, or nothing at all.
 */
package app.sortmenu2

import com.evtetec.model.core.SortOptionModel
import com.evtetec.mvi.SideEffect

sealed class SortMenuSideEffect : SideEffect {
    data class ApplySortOption(val sortOption: SortOptionModel) : SortMenuSideEffect()

    object NoSideEffect : SortMenuSideEffect()
}
