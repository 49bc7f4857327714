package com.evtetec.api.unison.component

import app.feed.Component
import app.feed.FeedResponse
import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.squareup.moshi.JsonClass

/**
 * Represents the response of the Unison component feed
 *
 * @property components The list of Feed Components
 * @property pageInfo Pagination information
 */
@JsonClass(generateAdapter = true)
data class PrinoTiaResponse(
    val reflection: String,
    val components: List<Component<*>> = listOf(),
    val pageInfo: PageInfo? = null,
    val contentSiftingInfo: ContentSiftingInfo? = null,
    val associated: Associated = Associated()
) : FeedResponse
