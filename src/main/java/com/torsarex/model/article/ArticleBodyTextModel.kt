/*
 * Holds a text body part whose validity and anchor lookup both depend on the optional text string.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyTextResponse
import com.torsarex.model.ModelMapper
import com.torsarex.util.containsAnchorId

data class ArticleBodyTextModel(var text: String? = null) : ArticleBodyPartModel(ArticleContentType.text) {

    override fun containsAnchorId(id: String): Boolean = text?.containsAnchorId(id) ?: false

    override fun isValidContent() = text != null

    companion object : ModelMapper<ArticleBodyTextModel, ArticleBodyTextResponse> {

        override fun map(from: ArticleBodyTextResponse) = with(from) {
            // The constructor sets the text type, but the mapper then replaces it with the
            // response's content type, matched by enum name; valueOf throws
            // IllegalArgumentException if that name has no entry in ArticleContentType.
            ArticleBodyTextModel(text).apply { contentType = ArticleContentType.valueOf(from.contentType.name) }
        }
    }
}
