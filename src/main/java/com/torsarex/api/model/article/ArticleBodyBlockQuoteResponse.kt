/*
 * Moshi-serializable article body part that holds an optional blockquote string and is tagged with
 * the blockquote content type.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBodyBlockQuoteResponse(
        var blockquote: String? = null)
    : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.blockquote)
