/*
 * Represents an excerpt article body part whose text and contributor live in a nested
 * ExcerptModel, each level with its own mapper; the outer mapper converts the nested excerpt only
 * when the response contains one.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyExcerptResponse
import com.torsarex.model.ModelMapper
import com.torsarex.util.containsAnchorId

data class ArticleBodyExcerptModel(
        var excerpt: ExcerptModel? = null
) : ArticleBodyPartModel(ArticleBodyPartModel.ArticleContentType.excerpt) {

    override fun containsAnchorId(id: String): Boolean {
        // Only the excerpt text is searched for the anchor id; the contributor is ignored, and a
        // missing excerpt or text gives false.
        return excerpt?.text?.containsAnchorId(id) ?: false
    }

    override fun isValidContent(): Boolean {
        return excerpt != null
    }

    data class ExcerptModel(
            val text: String? = null,
            val contributor: String? = null
    ) {
        companion object : ModelMapper<ExcerptModel, ArticleBodyExcerptResponse.Excerpt> {

            override fun map(from: ArticleBodyExcerptResponse.Excerpt): ExcerptModel {
                return ExcerptModel(from.text, from.contributor)
            }
        }
    }

    companion object : ModelMapper<ArticleBodyExcerptModel, ArticleBodyExcerptResponse> {

        override fun map(from: ArticleBodyExcerptResponse): ArticleBodyExcerptModel {
            return ArticleBodyExcerptModel(from.excerpt?.let { ExcerptModel.map(it) })
        }
    }
}
