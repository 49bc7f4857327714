/*
 * One-off effects emitted by the side-effect factory: a navigation that carries a card action, or
 * an explicit nothing.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import app.card2.ComponentAction
import com.evtetec.mvi.SideEffect

sealed class BrowseLandingEffect : SideEffect {
    data class NavigateToEntityContent(val cardAction: ComponentAction) : BrowseLandingEffect()
    object NoEffect : BrowseLandingEffect()
}
