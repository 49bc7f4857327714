package searchhost

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

/**
 * The search host has no side effects: its view shows the query's results itself.
 */
class SearchHostSideEffectFactory : SideEffectMapper<SearchHostResult, SearchHostViewState> {
    override fun createSideEffect(
        result: SearchHostResult,
        currentViewState: SearchHostViewState,
        nextViewState: SearchHostViewState
    ): SideEffect? = null
}
