/*
 * Represents the feed as loading or loaded; the loaded case carries its components plus a separate
 * total count.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

sealed class FeedState {
    data object FeedLoading : FeedState()
    data class FeedLoaded(
        val components: List<ComponentData<out ComponentDetail>>,
        val totalCount: Int
    ) : FeedState()
}
