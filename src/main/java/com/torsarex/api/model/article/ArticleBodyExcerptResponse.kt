/*
 * Moshi-serializable article body part tagged with the excerpt content type, holding an optional
 * nested Excerpt that has text and contributor. Excerpt's properties are read-only with null
 * initializers and it has no constructor parameters.
 */
package com.torsarex.api.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleBodyExcerptResponse(
        var excerpt: Excerpt? = null)
    : ArticleBodyPartResponse(ArticleBodyPartResponse.ContentType.excerpt) {

    class Excerpt {
        val text: String? = null

        val contributor: String? = null
    }
}
