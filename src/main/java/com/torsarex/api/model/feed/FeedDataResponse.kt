/*
 * Holds the data of one feed item as mutable properties: identifiers, text, dates, media and
 * entitlement fields. It also holds extras that only some item kinds fill, such as issue
 * contributors and body parts or a show's episode counts.
 */
package com.torsarex.api.model.feed

import com.torsarex.api.model.article.ArticleBodyPartResponse
import com.torsarex.api.model.image.ImageResponse
import com.torsarex.api.model.user.UserResponse

class FeedDataResponse {
    /**
     * id and modelType are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    var classicPageURLs: List<String>? = null
    var sourceID: String? = null
    var sourceName: String? = null
    var isClassic = false
    var title: String? = null
    var description: String? = null
    var published: String? = null
    var updated: String? = null
    var images: List<ImageResponse>? = null
    var duration: Float = 0.toFloat()
    lateinit var modelType: Source
    var callout: CalloutModel? = null
    var isLocal: Boolean = false
    var user: UserResponse? = null
    /**
     * Unlike the other Boolean flags, this one defaults to true when never set.
     */
    var isShowPublished: Boolean = true
    var tvRating: String? = null
    var isUserEntitled: Boolean = false
    var requiredEntitlements: List<String> = listOf()
    var guidanceDescription: List<String> = listOf()
    var assets: AssetsResponse? = null

    var issueDate: String? = null
    var isMagazineCover: Boolean = false
    var contributors: List<ContributorResponse>? = null
    var bodyparts: List<ArticleBodyPartResponse>? = null
    var articles: List<SourceModel>? = null
    var count: Int = 0

    /**
     * A show's episode and season counts and its channel.
     */
    var episodes: Int = 0
    var seasonCount: Int = 0
    var channel: String? = null

    var product: ProductResponse? = null
}
