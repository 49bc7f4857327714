/*
 * Maps search results to one-off side effects. It stores each navigation effect, re-emits it when
 * a Resume result arrives, and returns no effect for any other result.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class SearchSideEffectFactory : SideEffectMapper<SearchResult, SearchViewState> {
    /**
     * Only NavigateToContent sets this field, so a Resume before any navigation yields null.
     */
    private var lastEffect: SearchSideEffect? = null

    override fun createSideEffect(
        result: SearchResult,
        currentViewState: SearchViewState,
        nextViewState: SearchViewState
    ): SideEffect? {
        return when (result) {
            is SearchResult.NavigateToContent -> {
                lastEffect = SearchSideEffect.NavigateToContent(result.cardAction)
                lastEffect
            }
            !is SearchResult.Resume -> null
            else -> lastEffect
        }
    }
}
