/*
 * Holds a related-content body part, made of a list of common content items plus an optional next
 * value taken from the response.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyRelatedContentResponse
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ModelMapper

data class ArticleBodyRelatedContentModel(var relatedContent: List<CommonContentModel> = ArrayList(), var next: String? = null) : ArticleBodyPartModel(ArticleContentType.related) {

    companion object : ModelMapper<ArticleBodyRelatedContentModel, ArticleBodyRelatedContentResponse> {

        override fun map(from: ArticleBodyRelatedContentResponse) = with(from) {
            // Each response item goes through CommonContentModel.map in list order, and next is
            // passed through unchanged.
            ArticleBodyRelatedContentModel(relatedContent.map { CommonContentModel.map(it) }, next)
        }
    }
}
