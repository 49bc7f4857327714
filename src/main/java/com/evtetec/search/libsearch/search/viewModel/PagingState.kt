package com.evtetec.search.libsearch.search.viewModel

/**
 * Where the search results stand in paging: nothing loaded yet, or the pages loaded for a query
 * (with the paging info of the last page and the filter tab it came from). isLoading is true while
 * a further page is there to load, so the view may ask for it.
 */
sealed class PagingState {

    abstract val isLoading: Boolean

    open val query: String = ""

    open val totalCount: Int? = null

    /**
     * The cursor of the next page, or null when there is none.
     */
    fun getNextPageToken(): String? = (this as? Paged)?.pagingInfo?.nextPage

    /**
     * The same paging, handed to a page request.
     */
    fun copyPagingInfo(): PagingState = when (this) {
        is Initial -> Initial()
        is Paged -> copy()
    }

    class Initial : PagingState() {
        override val isLoading = false
    }

    data class Paged(
        override val query: String = "",
        val pagingInfo: SearchResult.PagingInfo? = null,
        val filterSelected: Int = 0
    ) : PagingState() {
        override val isLoading: Boolean
            get() = !pagingInfo?.nextPage.isNullOrBlank()

        override val totalCount: Int?
            get() = pagingInfo?.totalCount
    }
}
