/*
 * Wraps an optional quote as an article body part of the quote type, builds it from its response,
 * and treats the part as valid only when a quote is present.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyQuoteResponse
import com.torsarex.model.ModelMapper
import com.torsarex.util.containsAnchorId

data class ArticleBodyQuoteModel(var quote: QuoteModel? = null) : ArticleBodyPartModel(ArticleContentType.quote) {

    override fun containsAnchorId(id: String): Boolean {
        // Anchor lookup searches the quote's text; a missing quote or missing text both give
        // false.
        return quote?.text?.containsAnchorId(id) ?: false
    }

    override fun isValidContent(): Boolean {
        return quote != null
    }

    companion object : ModelMapper<ArticleBodyQuoteModel, ArticleBodyQuoteResponse> {

        override fun map(from: ArticleBodyQuoteResponse) = with(from) {
            ArticleBodyQuoteModel(quote?.let { QuoteModel.map(it) })
        }
    }
}
