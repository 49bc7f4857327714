/*
 * Holds search screen state: keyed cards, paging, saved scroll position, content state and filters
 * with a selected index.
 */
package com.evtetec.search.libsearch.search.viewModel

import android.os.Parcelable
import app.search4.FilterItem
import com.evtetec.mvi.ViewState as MviViewState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

data class SearchViewState(
    val cardMap: Map<String, ComponentData<out ComponentDetail>> = mutableMapOf(),
    val pagingInfo: PagingState = PagingState.Paged(),
    val scrollState: Parcelable? = null,
    val content: ViewState,
    val filters: List<FilterItem> = listOf(),
    val filterSelected: Int = 0
) : MviViewState {
    /**
     * Built afresh from cardMap on each read, in map order.
     */
    val cards: List<ComponentData<*>>
        get() = cardMap.toCardList()
}
