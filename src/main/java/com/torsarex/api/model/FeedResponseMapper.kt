/*
 * Turns feed items from the API into the app's typed content models. fromResponse picks a builder
 * by the item's source, and each builder fills the type-specific fields from the item's data.
 * setCommonFields then copies the shared fields, and finally the item's display and action are
 * applied on top. Episode, social, channel and season items have no builder and make the call
 * throw IllegalArgumentException.
 */
package com.torsarex.api.model

import com.torsarex.Mockable
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.feed.SourceModel
import com.torsarex.model.CommonContentModel
import com.torsarex.model.ShowModel
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.feed.AssetsModel
import com.torsarex.model.feed.FeedDataModel
import com.torsarex.model.feed.FeedModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.issue.IssueModel
import com.torsarex.model.video.ClipModel

@Mockable
open class FeedResponseMapper {

    /**
     * Issue articles become stub ArticleModels carrying only the id, with an empty description and
     * bodyparts and no contributors or assets.
     */
    private fun fromSourceResponses(responses: List<SourceModel>) = responses.map { response ->
        ArticleModel(description = "", contributors = null, bodyparts = emptyList(), assets = null).apply { id = response.id }
    }

    private fun mapArticle(response: FeedDataModel) = ArticleModel(
        response.description ?: "",
        response.duration,
        response.contributors,
        response.bodyparts,
        response.assets,
        response.product
    ).apply {
        modelType = Source.article
        setCommonFields(this, response)
    }

    /**
     * Missing assets become an AssetsModel of two nulls, so ClipModel never receives null assets.
     */
    private fun mapClip(response: FeedDataModel) = ClipModel(
        response.description ?: "",
        response.tvRating,
        response.guidanceDescription,
        response.duration,
        response.assets ?: AssetsModel(null, null)
    ).apply {
        modelType = Source.clip
        setCommonFields(this, response)
    }

    private fun mapComposition(response: FeedDataModel) = CompositionModel(
        response.description,
        response.count,
        response.images ?: emptyList(),
        response.isMagazineCover
    ).apply {
        modelType = Source.composition
        setCommonFields(this, response)
    }

    /**
     * The issue's article list comes from fromSourceResponses, and an absent list yields no
     * articles rather than null.
     */
    private fun mapIssue(response: FeedDataModel) = IssueModel(
        null,
        response.classicPageURLs,
        response.isClassic,
        response.assets ?: AssetsModel(null, null),
        response.issueDate,
        response.product,
        fromSourceResponses(response.articles ?: emptyList())
    ).apply {
        modelType = Source.issue
        setCommonFields(this, response)
    }

    /**
     * Unlike the other builders, this one sets fields on an empty ShowModel, so description and
     * assets may stay null.
     */
    private fun mapShow(response: FeedDataModel) = ShowModel().apply {
        description = response.description
        assets = response.assets
        episodes = response.episodes
        seasonCount = response.seasonCount
        channel = response.channel
        setCommonFields(this, response)
    }

    /**
     * category and categoryId are read from the data's sourceName and sourceID; the same model is
     * returned.
     */
    private fun setCommonFields(model: CommonContentModel, response: FeedDataModel) = model.apply {
        id = response.id
        isLocal = response.isLocal
        user = response.user
        published = response.published
        updated = response.updated
        callout = response.callout
        title = response.title
        category = response.sourceName
        categoryId = response.sourceID
        isShowPublished = response.isShowPublished
        isUserEntitled = response.isUserEntitled
        requiredEntitlements = response.requiredEntitlements
    }

    /**
     * Keeps input order; one unsupported item throws and aborts the whole list.
     */
    fun fromResponses(responses: List<FeedModel>) = responses.map { response -> fromResponse(response) }

    fun fromResponse(response: FeedModel): CommonContentModel {
        val data = response.data
        // With no else branch, a new Source value will not compile until it is handled here.
        val mapped = when (response.source) {
            Source.article -> mapArticle(data)
            Source.clip -> mapClip(data)
            Source.composition -> mapComposition(data)
            Source.issue -> mapIssue(data)
            Source.show -> mapShow(data)
            Source.episode, Source.social, Source.channel, Source.season -> throw IllegalArgumentException("No feed mapper for ${response.source}")
        }
        // display and action come from the feed envelope, not its data, and overwrite the model's
        // defaults.
        return mapped.apply {
            display = response.display
            action = response.action
        }
    }
}
