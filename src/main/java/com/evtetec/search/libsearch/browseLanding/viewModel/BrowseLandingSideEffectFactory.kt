/*
 * Chooses a one-off effect for each result. Card navigation becomes a NavigateToEntityContent
 * effect, a Retry result becomes NoEffect, and all other results yield null.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class BrowseLandingSideEffectFactory : SideEffectMapper<BrowseLandingResult, BrowseLandingViewState> {
    override fun createSideEffect(
        result: BrowseLandingResult,
        currentViewState: BrowseLandingViewState,
        nextViewState: BrowseLandingViewState
    ): SideEffect? {
        return when (result) {
            is BrowseLandingResult.NavigateToEntity -> {
                BrowseLandingEffect.NavigateToEntityContent(result.cardAction)
            }
            BrowseLandingResult.Retry -> {
                BrowseLandingEffect.NoEffect
            }
            else -> {
                null
            }
        }
    }
}
