/*
 * Side effect that requests navigation, carrying a card's ComponentAction, built by
 * EntitySideEffectFactory.
 */
package com.evtetec.search.libsearch.entity.viewModel

import app.card2.ComponentAction
import com.evtetec.mvi.SideEffect

sealed class EntitySideEffect : SideEffect {
    data class NavigateToContent(
        val cardAction: ComponentAction
    ): EntitySideEffect()
}
