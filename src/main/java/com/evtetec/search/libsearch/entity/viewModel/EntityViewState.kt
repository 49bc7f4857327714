/*
 * Immutable snapshot of the entity screen: an optional lead card, cards keyed by string, paging
 * cursor, saved scroll position, content phase, title, and the sort and filter selections.
 */
package com.evtetec.search.libsearch.entity.viewModel

import android.os.Parcelable
import app.entity.EntitySortItem
import app.entity.FilterOptions
import com.evtetec.mvi.ViewState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * content has no default, so every construction must supply a phase.
 */
data class EntityViewState(
    val leadCard: ComponentData<*>? = null,
    val cardMap: Map<String, ComponentData<out ComponentDetail>> = LinkedHashMap(),
    val pagingInfo: PagingInfo = PagingInfo.ById(),
    val scrollState: Parcelable? = null,
    val content: EntityContentState,
    val title: String = "",
    val collation: FilterOptions = FilterOptions.TabFilters(emptyList()),
    val showSortOptions: Boolean = false,
    val showFilterOptions: Boolean = false,
    val tabFilterSelected: Int = 0,
    val sortSelected: EntitySortItem? = null,
    val scrollToTop: Boolean = false
) : ViewState {
    /**
     * Order follows the map's iteration; the default LinkedHashMap keeps insertion order, but a
     * map passed in decides its own.
     */
    fun getCardList(): List<ComponentData<*>> {
        return cardMap.getCardList()
    }
}
