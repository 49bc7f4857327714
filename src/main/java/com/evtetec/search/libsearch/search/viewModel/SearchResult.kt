/*
 * Defines every outcome a search intent can produce in the MVI flow, which the view state and
 * side-effect factories turn into the next screen state or a one-off effect. Full loads, page
 * loads and filter loads each carry a PagingInfo that tells how to fetch the next page.
 */
package com.evtetec.search.libsearch.search.viewModel

import android.os.Parcelable
import app.card2.ComponentAction
import app.search4.FilterItem
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

sealed class SearchResult : MviResult {
    data class QueryChange(
        val query: String
    ) : SearchResult()

    data class Error(val filterSelected: Int) : SearchResult()

    sealed class FilterEvent : SearchResult() {
        /**
         * filterSelected defaults to null, so a loading state can be raised without naming a
         * filter.
         */
        data class FilterLoading(val filterSelected: Int? = null) : FilterEvent()

        object FilterCleared : FilterEvent()

        object FilterReset : FilterEvent()
    }

    /**
     * A fresh search result carries the search term and the filter list along with the first page,
     * unlike LoadPage, which carries only more data.
     */
    data class LoadContent(
        val searchTerm: String,
        val data: List<ComponentData<ComponentDetail>>,
        val filters: List<FilterItem>,
        val pagingInfo: PagingInfo
    ) : SearchResult()

    data class LoadPage(
        val data: List<ComponentData<ComponentDetail>>,
        val pagingInfo: PagingInfo
    ) : SearchResult()

    /**
     * LoadFilterResult adds the selected filter to the page data and paging info.
     */
    data class LoadFilterResult(
        val data: List<ComponentData<ComponentDetail>>,
        val filterSelected: Int,
        val pagingInfo: PagingInfo
    ) : SearchResult()

    object Dismiss : SearchResult()

    object Retry : SearchResult()

    object Idle : SearchResult()

    object Cleared : SearchResult()

    /**
     * SearchSideEffectFactory turns this into a navigation side effect and keeps it, so a later
     * Resume emits it again.
     */
    data class NavigateToContent(val cardAction: ComponentAction) : SearchResult()

    object Resume : SearchResult()
    data class SaveScrollState(val scrollState: Parcelable?) : SearchResult()

    /**
     * Paging Info is in the QUERY or URL form.
     * SearchByUrl - has the total url for the next page in [url]; query defaults to an empty
     *      string and auto correct to null.
     * SearchByQuery - pages by the query itself.
     */
    sealed class PagingInfo {
        /**
         * Every shared property is nullable, so a response can leave any of them unknown.
         */
        abstract val query: String?
        abstract val nextPage: String?
        abstract val hasPreviousPage: Boolean?
        abstract val totalCount: Int?
        abstract val autoCorrect: Boolean?

        data class SearchByUrl(
            val url: String,
            override val query: String = "",
            override val nextPage: String?,
            override val hasPreviousPage: Boolean?,
            override val totalCount: Int?,
            override val autoCorrect: Boolean? = null
        ) : PagingInfo()

        /**
         * Unlike SearchByUrl, SearchByQuery gives query and autoCorrect no default, so callers
         * must always supply both.
         */
        data class SearchByQuery(
            override val query: String,
            override val nextPage: String?,
            override val hasPreviousPage: Boolean?,
            override val totalCount: Int?,
            override val autoCorrect: Boolean?
        ) : PagingInfo()
    }
}
