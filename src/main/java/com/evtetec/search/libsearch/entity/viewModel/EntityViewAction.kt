/*
 * Defines the closed set of results the entity screen's reducer consumes, each carrying only the
 * data its state change needs. Objects signal changes with no payload, while data classes carry
 * loaded cards, paging position, sort and filter choices or a saved scroll position. PagingInfo
 * tells whether further content is addressed by topic id or by URL.
 */
package com.evtetec.search.libsearch.entity.viewModel

import android.os.Parcelable
import app.card2.ComponentAction
import app.entity.EntitySortItem
import app.entity.FilterOptions
import com.evtetec.model.core.SearchFilter
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData

sealed class EntityViewAction : MviResult {
    object ClearState : EntityViewAction()
    object ResetState : EntityViewAction()
    object RetryLoad : EntityViewAction()
    /**
     * Tab position of the filter the deep link asked for; the reducer moves the tab there while
     * showing empty content.
     */
    data class DeepLinkFilterError(val filterSelected: Int) : EntityViewAction()
    data class LoadContent(
        val leadItem: ComponentData<*>?,
        val data: List<ComponentData<*>>,
        val pagingInfo: PagingInfo,
        val collation: FilterOptions,
        val title: String,
        val selectedSort: EntitySortItem?,
    ) : EntityViewAction()

    /**
     * firstPage separates an initial load from a later one and is passed into
     * EntityContentState.Loading.
     */
    data class Loading(
        val firstPage: Boolean,
        val filterSelected: Int? = null, // Active filter selected position in the tab layout if provided, other wise keep currently selected value.
        val sortSelected: EntitySortItem? = null,
        val filters: List<SearchFilter> = emptyList(),
    ) : EntityViewAction()

    /**
     * Cards for a further page, merged into the cards already loaded rather than replacing them.
     */
    data class LoadPage(val data: List<ComponentData<*>>, val pagingInfo: PagingInfo) : EntityViewAction()
    object NoFilters : EntityViewAction()
    object ContentRefreshed : EntityViewAction()
    data class NavigateToContent(val cardAction: ComponentAction) : EntityViewAction()
    object ShowLoadingIndicator : EntityViewAction()
    object HideContent : EntityViewAction()
    data class SortFilterError(
        val selectedSort: EntitySortItem?,
        val filters: List<SearchFilter>
    ) : EntityViewAction()
    object StopLoading : EntityViewAction()
    data class SaveScrollState(
        val scrollState: Parcelable?
    ) : EntityViewAction()

    sealed class PagingInfo {
        // Token for the next page; a null or blank value means paging is turned off once converted
        // by the reducer.
        abstract val nextPage: String?
        data class ById(val topicId: String, override val nextPage: String?) : PagingInfo()
        data class ByUrl(val url: String, override val nextPage: String?) : PagingInfo()
    }
}
