/*
 * Screen state: cards keyed by id, the saved scroll position and the display mode.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import android.os.Parcelable
import com.evtetec.mvi.ViewState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

data class BrowseLandingViewState(
    val cardMap: Map<String?, ComponentData<out ComponentDetail>> = linkedMapOf(),
    val scrollState: Parcelable? = null,
    val content: BrowseLandingContent
) : ViewState {
    /**
     * Rebuilt on each read, in map iteration order, which is insertion order for the default
     * linked map.
     */
    val cardList: List<ComponentData<out ComponentDetail>> get() = cardMap.values.toList()
}
