package com.evtetec.model.core

/**
 * Where a page of results stands in its list: the cursors at its ends, whether pages come before
 * and after it, and the totals. Every field may be absent.
 */
data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean?,
    val hasPreviousPage: Boolean?,
    val startCursor: String?,
    val totalCount: Int?,
    val totalPages: Int?
)
