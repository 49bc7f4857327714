/*
 * Holds an optional image composition as an article body part of composition type; the mapper
 * converts a nested composition response through CompositionModel, and the part is valid only when
 * that composition is non-null.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleBodyCompositionResponse
import com.torsarex.model.ModelMapper
import com.torsarex.model.image.CompositionModel

data class ArticleBodyCompositionModel(
    var composition: CompositionModel? = null
) : ArticleBodyPartModel(ArticleBodyPartModel.ArticleContentType.composition) {

    override fun isValidContent(): Boolean {
        return composition != null
    }

    companion object : ModelMapper<ArticleBodyCompositionModel, ArticleBodyCompositionResponse> {

        override fun map(from: ArticleBodyCompositionResponse): ArticleBodyCompositionModel {
            return ArticleBodyCompositionModel(from.composition?.let { CompositionModel.map(it) })
        }
    }
}
