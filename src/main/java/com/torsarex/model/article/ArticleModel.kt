/*
 * Builds the article model from its response: plain fields are passed straight through, and
 * contributors, body parts, assets and product each go through their own mapper. The shared
 * content fields are filled after construction.
 */
package com.torsarex.model.article

import com.torsarex.api.model.article.ArticleResponse
import com.torsarex.api.model.feed.Source
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ModelMapper
import com.torsarex.model.feed.AssetsModel
import com.torsarex.model.feed.ContributorModel
import com.torsarex.model.feed.ProductModel

data class ArticleModel(var description: String, var duration: Float = 0f, var contributors: List<ContributorModel>?, var bodyparts: List<ArticleBodyPartModel>?, var assets: AssetsModel?, var product: ProductModel? = null) : CommonContentModel(Source.article) {

    /**
     * Compares the category id against one fixed id, so any other value, including null, gives
     * false.
     */
    fun isFromMagazine() = categoryId == "9af83c1e-1fdc-3710-b252-c42eedb1b7c1"

    companion object : ModelMapper<ArticleModel, ArticleResponse> {

        override fun map(from: ArticleResponse) = with(from) {
            // Null nested lists or objects stay null rather than becoming empty, and
            // setFieldsFromResponse runs inside apply, so the returned model already carries the
            // common fields.
            ArticleModel(description, duration, contributors?.map { ContributorModel.map(it) }, bodyparts?.map { ArticleBodyPartModel.map(it) }, assets?.let { AssetsModel.map(it) }, product?.let { ProductModel.map(it) }).apply { setFieldsFromResponse(from) }
        }
    }
}
