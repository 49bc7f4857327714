package com.evtetec.prinotia.viewmodel

/**
 * next page request state
 */
sealed class NextPageState {
    /**
     * Null only in NoNextPage; the other two states always carry the link they are waiting on or
     * loading.
     */
    abstract val nextPage: String?

    /**
     * default and some times terminal state
     */
    data object NoNextPage : NextPageState() {
        override val nextPage: String? = null
    }

    /**
     * was  a next page link but we are waiting for system to load
     * this next page
     */
    data class HasNextPage(override val nextPage: String) : NextPageState()

    /**
     * we are actively loading next page from this link
     */
    data class LoadingNextPage(override val nextPage: String) : NextPageState()
}
