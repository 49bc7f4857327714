/*
 * Shared base for content responses: a model type given at construction, plus fields that every
 * content kind carries, each with a default.
 */
package com.torsarex.api.model

import com.torsarex.api.model.feed.Action
import com.torsarex.api.model.feed.CalloutModel
import com.torsarex.api.model.feed.Display
import com.torsarex.api.model.feed.Source
import com.torsarex.api.model.user.UserResponse

abstract class CommonContentResponse(var modelType: Source) : IdResponse() {

    /**
     * Zero when no user data is present.
     */
    val userProgress: Int
        get() = user?.progress ?: 0

    var published: String? = null
    var updated: String? = null
    var title: String? = null
    var category: String? = null
    var categoryId: String? = null
    var callout: CalloutModel? = null
    var user: UserResponse? = null
    var isLocal: Boolean = false
    var isShowPublished: Boolean = true
    var isUserEntitled: Boolean = false
    var action: Action = Action.all
    var display: Display = Display.small_card
    var requiredEntitlements: List<String> = emptyList()
}
