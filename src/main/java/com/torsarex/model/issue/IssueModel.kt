/*
 * Converts an issue API response into a mutable IssueModel tagged with Source.issue through its
 * CommonContentModel base. The companion map converts nested articles, assets and product with
 * their own mappers. It then hands the same response to the inherited setFieldsFromResponse.
 */
package com.torsarex.model.issue

import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.issue.IssueResponse
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ModelMapper
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.feed.AssetsModel
import com.torsarex.model.feed.FeedModel
import com.torsarex.model.feed.ProductModel

data class IssueModel(
    var articles: List<FeedModel>? = null,
    var classicPageURLs: List<String>? = null,
    var isClassic: Boolean = false,
    var assets: AssetsModel = AssetsModel(null, null),
    var issueDate: String? = null,
    var product: ProductModel? = null,
    var shallowArticles: List<ArticleModel>? = null
): CommonContentModel(Source.issue) {
    companion object : ModelMapper<IssueModel, IssueResponse> {
        override fun map(from: IssueResponse): IssueModel {
            // A null assets field falls back to AssetsModel(null, null), so assets is never null
            // after mapping, while null articles or product stay null. shallowArticles is not
            // filled by this mapper.
            return IssueModel(
                articles = from.articles?.map { FeedModel.map(it) },
                classicPageURLs = from.classicPageURLs,
                isClassic = from.isClassic,
                assets = from.assets?.let { AssetsModel.map(it) } ?: AssetsModel(null, null),
                issueDate = from.issueDate,
                product = from.product?.let { ProductModel.map(it) }
            ).also { it.setFieldsFromResponse(from) }
        }
    }
}
