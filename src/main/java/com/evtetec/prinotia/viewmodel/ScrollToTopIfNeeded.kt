/*
 * A loaded feed is emitted along with, when scrolling to top is requested and it has components, a
 * focus action for its first component; other actions pass through unchanged.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.extension.rx.justObservable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import util.castOrNullOf

/**
 * Focuses on the first card if we want to scroll to top when we get new data
 */
internal class ScrollToTopIfNeeded(
    private val scrollToTop: Boolean
) : (FeedAction) -> ObservableSource<out FeedAction> {

    override fun invoke(result: FeedAction): ObservableSource<out FeedAction> = result
        .castOrNullOf(FeedAction.FeedLoaded::class)
        ?.let { gr: FeedAction.FeedLoaded ->
            Observable.merge(
                gr.justObservable(),
                if (scrollToTop && gr.components.isNotEmpty()) {
                    // The isNotEmpty check keeps index 0 in range.
                    FeedAction.FocusComponent(componentId = gr.components[0].detail.id).justObservable()
                } else {
                    // Without scrolling, only the feed is emitted.
                    Observable.empty()
                }
            )
        }
        ?: result.justObservable()

}
