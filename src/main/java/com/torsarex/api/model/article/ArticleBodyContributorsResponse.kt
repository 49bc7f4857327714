/*
 * Moshi-serializable article body part with an optional writer and photographer, tagged with the
 * author content type.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBodyContributorsResponse(
        var writer: String? = null,
        var photographer: String? = null)
    : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.author)
