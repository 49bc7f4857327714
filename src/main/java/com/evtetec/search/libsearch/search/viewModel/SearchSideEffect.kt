/*
 * Lists the search screen's one-off effects; for now that is only navigation to content from a
 * card action.
 */
package com.evtetec.search.libsearch.search.viewModel

import app.card2.ComponentAction
import com.evtetec.mvi.SideEffect

sealed class SearchSideEffect : SideEffect {
    data class NavigateToContent(val cardAction: ComponentAction) : SearchSideEffect()
}
