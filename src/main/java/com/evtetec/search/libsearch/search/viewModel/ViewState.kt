/*
 * Closed set of content states for search; loading carries its type, and reinitialization wraps
 * the previous state.
 */
package com.evtetec.search.libsearch.search.viewModel

sealed class ViewState {
    object IdleState : ViewState()
    object RefreshingState : ViewState()
    object LoadedState : ViewState()
    object EmptyState : ViewState()
    data class LoadingState(val loadingType: LoadingType) : ViewState()
    object ErrorState : ViewState()
    object DoneState : ViewState()
    data class ReinitializeState(val previous: ViewState) : ViewState()
}
