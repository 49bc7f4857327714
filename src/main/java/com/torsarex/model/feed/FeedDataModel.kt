/*
 * Turns a feed item received from the API into the app's own feed model. The companion's map
 * builds the model field by field from a FeedDataResponse. Nested user, assets, product,
 * contributors, body parts and images go through their own model mappers. All other values are
 * copied over unchanged, and callout and articles keep their API types.
 */
package com.torsarex.model.feed

import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.FeedDataResponse
import com.torsarex.api.model.feed.SourceModel
import com.torsarex.model.ModelMapper
import com.torsarex.model.article.ArticleBodyPartModel
import com.torsarex.model.image.ImageModel
import com.torsarex.model.user.UserModel

/**
 * Every property is a var with a default except id, so a local item can be built from an id alone.
 * Equality and hashCode are generated from all of these properties, so changing any field after
 * the object is put in a hash-based collection changes its hash.
 */
data class FeedDataModel(
        var id: String,
        var isLocal: Boolean = false,
        var user: UserModel? = null,
        var published: String? = null,
        var updated: String? = null,
        var callout: CalloutModel? = null,
        var title: String? = null,
        var sourceName: String? = null,
        var sourceID: String? = null,
        var isShowPublished: Boolean = true,
        var isUserEntitled: Boolean = false,
        var requiredEntitlements: List<String> = emptyList(),
        var description: String? = null,
        var duration: Float = 0f,
        var assets: AssetsModel? = null,
        var tvRating: String? = null,
        var guidanceDescription: List<String> = emptyList(),
        var product: ProductModel? = null,
        var contributors: List<ContributorModel>? = null,
        var bodyparts: List<ArticleBodyPartModel>? = null,
        var count: Int = 0,
        var images: List<ImageModel>? = null,
        var isMagazineCover: Boolean = false,
        var articles: List<SourceModel>? = null,
        var classicPageURLs: List<String>? = null,
        var isClassic: Boolean = false,
        var issueDate: String? = null,
        var episodes: Int = 0,
        var seasonCount: Int = 0,
        var channel: String? = null) {

    /**
     * Putting the mapper on the companion lets callers write FeedDataModel.map(response), the same
     * way this code calls UserModel.map and ImageModel.map.
     */
    companion object : ModelMapper<FeedDataModel, FeedDataResponse> {

        /**
         * A null nested object or list stays null and is not replaced with a default. Lists are
         * mapped element by element in order, so three contributors give three ContributorModel
         * entries and an empty list gives an empty list. requiredEntitlements and
         * guidanceDescription are assigned by reference and not copied.
         */
        override fun map(from: FeedDataResponse) = FeedDataModel(
                id = from.id,
                isLocal = from.isLocal,
                user = from.user?.let { UserModel.map(it) },
                published = from.published,
                updated = from.updated,
                callout = from.callout,
                title = from.title,
                sourceName = from.sourceName,
                sourceID = from.sourceID,
                isShowPublished = from.isShowPublished,
                isUserEntitled = from.isUserEntitled,
                requiredEntitlements = from.requiredEntitlements,
                description = from.description,
                duration = from.duration,
                assets = from.assets?.let { AssetsModel.map(it) },
                tvRating = from.tvRating,
                guidanceDescription = from.guidanceDescription,
                product = from.product?.let { ProductModel.map(it) },
                contributors = from.contributors?.map { ContributorModel.map(it) },
                bodyparts = from.bodyparts?.map { ArticleBodyPartModel.map(it) },
                count = from.count,
                images = from.images?.map { ImageModel.map(it) },
                isMagazineCover = from.isMagazineCover,
                articles = from.articles,
                classicPageURLs = from.classicPageURLs,
                isClassic = from.isClassic,
                issueDate = from.issueDate,
                episodes = from.episodes,
                seasonCount = from.seasonCount,
                channel = from.channel
        )
    }
}
