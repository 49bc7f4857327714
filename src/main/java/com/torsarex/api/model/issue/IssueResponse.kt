/*
 * Holds one issue read from JSON: its article feed, classic page URLs, assets, date and product,
 * on top of the shared fields of CommonContentResponse, with modelType fixed to Source.issue.
 */
package com.torsarex.api.model.issue

import com.torsarex.Mockable
import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.feed.AssetsResponse
import com.torsarex.api.model.feed.FeedResponse
import com.torsarex.api.model.feed.ProductResponse
import com.torsarex.api.model.feed.Source
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so IssueResponse() builds a complete instance, and the JSON
 * adapter takes its fallback values from one.
 */
@Mockable
@JsonClass(generateAdapter = true)
data class IssueResponse(
    var articles: List<FeedResponse>? = null,

    var classicPageURLs: List<String>? = null,

    // this flag indicate this issue is classic view or not
    var isClassic: Boolean = false,
    var assets: AssetsResponse = AssetsResponse(null, null),
    var issueDate: String? = null,
    var product: ProductResponse? = null
): CommonContentResponse(modelType = Source.issue)
