/*
 * Lists the intents the entity screen sends through MVI as a sealed hierarchy, so handlers can
 * match every case exhaustively. Most loading intents carry the entity id, the chosen sort and the
 * active filters. Where defaults are given, filters start empty and the sort starts null.
 */
package com.evtetec.search.libsearch.entity.view

import app.card2.ComponentAction
import android.os.Parcelable
import com.evtetec.model.core.SearchFilter
import com.evtetec.mvi.MviIntent
import com.evtetec.search.libsearch.entity.viewModel.PagingInfo
import app.entity.EntitySortItem

sealed class EntityIntent : MviIntent {
    object Initialize : EntityIntent()
    object Refresh : EntityIntent()
    data class RetryInitialize(
        val id: String,
        val selectedSort: EntitySortItem? = null,
        val filters: List<SearchFilter> = emptyList()
    ) : EntityIntent()

    data class LoadById(
        val id: String,
        val selectedSort: EntitySortItem? = null,
        val filters: List<SearchFilter> = emptyList()
    ) : EntityIntent()

    class LoadByUrl protected constructor() : EntityIntent() {
        /**
         * lateinit means reading filterUrl before it is set throws. equals, hashCode and toString
         * all read it.
         */
        lateinit var filterUrl: String
            private set
        var filterSelected: Int = 0
            private set

        /**
         * Compares only filterUrl and filterSelected, which gives value equality written by hand
         * in place of a data class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadByUrl) return false
            if (filterUrl != other.filterUrl) return false
            return filterSelected == other.filterSelected
        }

        /**
         * For example, a filterUrl hash h and filterSelected 2 give h * 31 + 2. Int overflow
         * simply wraps.
         */
        override fun hashCode(): Int = filterUrl.hashCode() * 31 + filterSelected

        override fun toString(): String = "LoadByUrl(filterUrl=$filterUrl, filterSelected=$filterSelected)"
    }

    data class ApplyDeepLinkFilter(val filterUrl: String, val filterSelected: Int) : EntityIntent()
    /**
     * Unlike the other loading intents, this one carries no id. The page position comes from
     * pagingInfo, which has no default and must always be passed.
     */
    data class LoadPage(val selectedSort: EntitySortItem? = null, val filters: List<SearchFilter> = emptyList(), val pagingInfo: PagingInfo) : EntityIntent()
    data class ApplySort(val id: String, val selectedSort: EntitySortItem, val filters: List<SearchFilter>) : EntityIntent()
    data class ApplyFilters(val id: String, val filters: List<SearchFilter>, val selectedSort: EntitySortItem?) : EntityIntent()
    object ClearFilters : EntityIntent()
    object Reload : EntityIntent()
    object Retry : EntityIntent()
    object Dispose : EntityIntent()
    /**
     * The scroll state is nullable, so an intent can also record that there is no saved position.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : EntityIntent()
    data class NavigateToContent(val cardAction: ComponentAction) : EntityIntent()
}
