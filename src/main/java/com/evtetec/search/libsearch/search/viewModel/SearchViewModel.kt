/*
 * Builds the search screen's MVI view model from its result, view-state and side-effect factories.
 * It starts in an idle content state and hands the exception handler and breadcrumb listener to
 * the base class.
 */
package com.evtetec.search.libsearch.search.viewModel

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.search.libsearch.search.view.SearchIntent

class SearchViewModel(
    resultFactory: SearchResultFactory,
    viewStateFactory: SearchViewStateFactory,
    sideEffectFactory: SearchSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadcrumbListener
) : AndroidMviViewModel<SearchIntent, SearchResult, SearchViewState>(
    resultFactory,
    viewStateFactory,
    SearchViewState(content = ViewState.IdleState),
    sideEffectFactory,
    exceptionHandler,
    breadCrumber

)
