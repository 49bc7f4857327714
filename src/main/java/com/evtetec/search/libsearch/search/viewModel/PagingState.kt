package com.evtetec.search.libsearch.search.viewModel

/**
 * Where the search results stand in paging: nothing loaded yet, or the pages loaded for a query.
 */
sealed class PagingState {

    class Initial : PagingState()

    data class Paged(val query: String = "") : PagingState()
}
