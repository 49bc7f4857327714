/*
 * Wraps an optional blockquote string as an article body part of blockquote type, built from its
 * API response and valid only when the text exists.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyBlockQuoteResponse
import com.torsarex.model.ModelMapper
import com.torsarex.util.containsAnchorId

data class ArticleBodyBlockQuoteModel(
        var blockquote: String? = null
) : ArticleBodyPartModel(ArticleBodyPartModel.ArticleContentType.blockquote) {

    override fun containsAnchorId(id: String): Boolean {
        // A missing blockquote answers false instead of null, so callers always receive a plain
        // Boolean for the anchor lookup.
        return blockquote?.containsAnchorId(id) ?: false
    }

    override fun isValidContent(): Boolean {
        return blockquote != null
    }

    companion object : ModelMapper<ArticleBodyBlockQuoteModel, ArticleBodyBlockQuoteResponse> {

        override fun map(from: ArticleBodyBlockQuoteResponse): ArticleBodyBlockQuoteModel {
            return ArticleBodyBlockQuoteModel(from.blockquote)
        }
    }
}
