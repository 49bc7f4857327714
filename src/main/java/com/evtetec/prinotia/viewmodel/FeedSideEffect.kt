/*
 * These are the one-off events the feed emits alongside view state: loaded components, a
 * navigation carrying a ComponentAction, and a share request for an entity reference.
 */
package com.evtetec.prinotia.viewmodel

import app.card2.ComponentAction
import com.evtetec.model.core.EntityRef
import com.evtetec.mvi.SideEffect
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import share.Share

sealed class FeedSideEffect : SideEffect {
    data class FeedLoaded(
        val components: List<ComponentData<out ComponentDetail>>
    ) : FeedSideEffect()

    data class Navigate(
        val cardAction: ComponentAction
    ) : FeedSideEffect()

    data class ShareIssue(
        val share: Share,
        val contentReference: EntityRef.EntityReference<*>,
    ) : FeedSideEffect()
}
