/*
 * Derives a side effect from each view-menu action alone; neither view state is consulted.
 */
package ui.viewmenu

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class ViewMenuSideEffectFactory : SideEffectMapper<ViewMenuAction, ViewMenuViewState> {
    override fun createSideEffect(
        result: ViewMenuAction,
        currentViewState: ViewMenuViewState,
        nextViewState: ViewMenuViewState
    ): SideEffect? {
        return when (result) {
            // Idle gives NoEffect, while LoadViewOptions falls to the else branch and gives null.
            ViewMenuAction.Idle -> ViewMenuSideEffect.NoEffect
            is ViewMenuAction.ApplyViewOption -> ViewMenuSideEffect.ApplyViewOption(result.viewOption)
            else -> null
        }
    }
}
