/*
 * Paging cursor for the card list, keyed by an id or by a URL, holding the next-page token and a
 * paging flag.
 */
package com.evtetec.search.libsearch.entity.viewModel

sealed class PagingInfo(
    open val nextPage: String?,
    open val pagingEnabled: Boolean
) {

    data class ById(
        val id: String = "",
        override val nextPage: String? = null,
        override val pagingEnabled: Boolean = false
    ) : PagingInfo(nextPage, pagingEnabled)

    data class ByUrl(
        val url: String = "",
        override val nextPage: String? = null,
        override val pagingEnabled: Boolean = false
    ) : PagingInfo(nextPage, pagingEnabled)

    /**
     * Keeps the subtype and its id or url; e.g. ByUrl("u").copy(nextPage = "2") gives ByUrl("u",
     * "2", false).
     */
    fun copy(
        nextPage: String? = this.nextPage,
        pagingEnabled: Boolean = this.pagingEnabled
    ): PagingInfo {
        return when (this) {
            is ByUrl -> this.copy(url = url, nextPage = nextPage, pagingEnabled = pagingEnabled)
            is ById -> this.copy(id = id, nextPage = nextPage, pagingEnabled = pagingEnabled)
        }
    }

    /**
     * A null or blank nextPage means there is no next page; pagingEnabled is not checked.
     */
    fun hasNextPage(): Boolean {
        return (!nextPage.isNullOrBlank())
    }
}
