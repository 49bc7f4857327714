/*
 * Base for content models built from API responses, tagged by a Source type. The companion mapper
 * picks the subclass mapper from the response's modelType, and those mappers call
 * setFieldsFromResponse to copy the shared fields. Until mapped, fields keep their defaults.
 */
package com.torsarex.model

import com.torsarex.api.model.CommonContentResponse
import com.torsarex.api.model.IdResponse
import com.torsarex.api.model.article.ArticleResponse
import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.image.CompositionResponse
import com.torsarex.api.model.issue.IssueResponse
import com.torsarex.api.model.video.ClipResponse
import com.torsarex.model.article.ArticleModel
import com.torsarex.model.image.CompositionModel
import com.torsarex.model.issue.IssueModel
import com.torsarex.model.user.UserModel
import com.torsarex.model.video.ClipModel

abstract class CommonContentModel(var modelType: Source) : IdResponse() {

    companion object : ModelMapper<CommonContentModel, CommonContentResponse> {
        override fun map(from: CommonContentResponse): CommonContentModel {
            return when (from.modelType) {
                // The cast assumes a response's runtime class agrees with its modelType; a
                // mismatch throws ClassCastException.
                Source.article -> ArticleModel.map(from as ArticleResponse)
                Source.clip -> ClipModel.map(from as ClipResponse)
                Source.composition -> CompositionModel.map(from as CompositionResponse)
                Source.issue -> IssueModel.map(from as IssueResponse)
                // These sources have no model and throw; since the when has no else, a new Source
                // value must be given a branch here.
                Source.episode, Source.social, Source.channel, Source.show, Source.season -> throw IllegalArgumentException("No response type for ${from.modelType}")
            }
        }
    }

    var callout: CalloutModel? = null
    var category: String? = null
    var categoryId: String? = null

    var isShowPublished: Boolean = true
    var isUserEntitled: Boolean = false
    var requiredEntitlements: List<String> = listOf()

    var user: UserModel? = null
    var published: String? = null
    var updated: String? = null
    var title: String? = null

    var display: Display = Display.small_card
    var action: Action = Action.all

    var isLocal: Boolean = false

    /**
     * Falls back to 0 when no user is attached.
     */
    val userProgress: Int
        get() = user?.progress ?: 0

    /**
     * Meant for subclass mappers; it leaves modelType and isLocal as they were.
     */
    protected fun setFieldsFromResponse(from: CommonContentResponse) {
        id = from.id
        // A user is mapped only when the response has one, otherwise it is null.
        user = from.user?.let { UserModel.map(it) }
        published = from.published
        updated = from.updated
        callout = from.callout
        title = from.title
        category = from.category
        categoryId = from.categoryId
        isShowPublished = from.isShowPublished
        isUserEntitled = from.isUserEntitled
        requiredEntitlements = from.requiredEntitlements
        display = from.display
        action = from.action
    }
}
