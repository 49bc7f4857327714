package searchstate

import com.evtetec.mvi.ViewState

/**
 * The search host's state: the query in its search bar, whose results its container shows.
 */
data class SearchViewState(val query: String) : ViewState
