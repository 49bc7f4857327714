package com.evtetec.search.libsearch.search.viewModel

/**
 * What is loading: the first results, a further page, or nothing.
 */
sealed class LoadingType {
    object Initial : LoadingType()
    object Paging : LoadingType()
    object None : LoadingType()
}
