/*
 * Holds three optional paging counts, each null when absent.
 */
package com.evtetec.magazinefeed.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
    val resultCount: Int? = null,
    val offset: Int? = null,
    val totalCount: Int? = null
)
