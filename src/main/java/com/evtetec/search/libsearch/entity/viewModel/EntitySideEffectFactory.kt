/*
 * Maps each EntityViewAction to an optional side effect and remembers the latest navigation so a
 * content refresh can emit it again.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper

class EntitySideEffectFactory : SideEffectMapper<EntityViewAction, EntityViewState> {
    /**
     * Shared across calls; stays null until the first NavigateToContent, so a refresh before any
     * navigation emits nothing.
     */
    private var lastSideEffect: EntitySideEffect? = null

    override fun createSideEffect(
        result: EntityViewAction,
        currentViewState: EntityViewState,
        nextViewState: EntityViewState
    ): SideEffect? {
        // Both view states are ignored; only the action type picks the result.
        return when (result) {
            is EntityViewAction.NavigateToContent -> {
                val sideEffect = EntitySideEffect.NavigateToContent(result.cardAction)
                lastSideEffect = sideEffect
                sideEffect
            }
            // The last NavigateToContent side effect is kept and emitted again when the content is refreshed
            is EntityViewAction.ContentRefreshed -> lastSideEffect
            else -> null
        }
    }
}
