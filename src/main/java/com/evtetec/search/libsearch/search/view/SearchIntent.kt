/*
 * Intents the search screen sends to its view model. They cover filters, queries, paging, card
 * navigation, retry, refresh, dismissal, a successful paywall result and saved scroll state.
 */
package com.evtetec.search.libsearch.search.view

import android.os.Parcelable
import com.evtetec.mvi.MviIntent
import com.evtetec.search.libsearch.search.viewModel.PagingState
import app.card2.ComponentAction

sealed class SearchIntent : MviIntent {

    data class ApplyFilter(val filterUrl: String, val filterSelected: Int) : SearchIntent()

    data class ApplySuggestedQuery(val query: String) : SearchIntent()

    object Clear : SearchIntent()

    /**
     * Carries the paging state of the page to load.
     */
    data class LoadPage(val pagingInfo: PagingState) : SearchIntent()

    data class NavigateToContent(val cardAction: ComponentAction) : SearchIntent()

    data class QueryChange(val query: String) : SearchIntent()

    object Retry : SearchIntent()

    object Refresh : SearchIntent()

    object Dismiss : SearchIntent()

    /**
     * The paywall opened from search came back with RESULT_OK.
     */
    object ActivityResultOk : SearchIntent()

    /**
     * The saved scroll state is nullable, so a restore must handle its absence.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : SearchIntent()
}
