/*
 * Maps each result, together with the states before and after reduction, to at most one side
 * effect, or to null.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.mvi.SideEffectMapper

class HomeSideEffectFactory : SideEffectMapper<HomeResult, HomeViewState> {
    override fun createSideEffect(result: HomeResult, currentViewState: HomeViewState, nextViewState: HomeViewState): HomeSideEffect? {
        return when {
            result is HomeResult.Initialize -> HomeSideEffect.Initialized
            // This checks the state before reduction. A Reset while the first tab is already
            // selected scrolls to top, and from any other tab it only changes the selection.
            result is HomeResult.Reset && currentViewState.selectedTabIndex == 0 -> HomeSideEffect.ScrollToTop
            result is HomeResult.Back -> HomeSideEffect.ExitHome
            else -> null
        }
    }
}
