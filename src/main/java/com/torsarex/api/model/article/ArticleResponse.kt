/*
 * Models an article payload whose superclass tags it with Source.article. Moshi reads and writes
 * it through a generated adapter. Only description has neither a default nor a nullable type.
 */
package com.torsarex.api.model.article

import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.feed.AssetsResponse
import com.torsarex.api.model.feed.ContributorResponse
import com.torsarex.api.model.feed.ProductResponse
import com.torsarex.api.model.feed.Source
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(
    var description: String,

    var duration: Float = 0f,

    var contributors: List<ContributorResponse>?,

    var bodyparts: List<ArticleBodyPartResponse>?,

    var assets: AssetsResponse?,

    var product: ProductResponse? = null
) : CommonContentResponse(Source.article)
