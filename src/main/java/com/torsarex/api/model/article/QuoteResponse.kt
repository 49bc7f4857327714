/*
 * Holds a quote's text and contributor, both optional and mutable, as common content whose source
 * is always Source.article.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.feed.ContributorResponse
import com.torsarex.api.model.feed.Source
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuoteResponse(
    var text: String? = null,
    var contributor: ContributorResponse? = null
) : CommonContentResponse(Source.article)
