/*
 * Turns fetched component data into feed actions; PlaceholderFetchMapper applies it to the result
 * of fetchComponentContent.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.detailId
import io.reactivex.Observable
import io.reactivex.ObservableSource
import card.update.CardUpdate

/**
 * Maps an updated [ComponentData] into a component update result that [factory] resolves against [component]
 */
internal class PlaceholderCardFeedMapper(
    private val factory: PrinoTiaResultFactory,
    private val component: ComponentData<out ComponentDetail>) : (ComponentData<out ComponentDetail>) -> ObservableSource<out FeedAction> {
    /**
     * Wraps the new data in one UpdateComponent keyed by its detailId, then lets the factory
     * resolve that one-item stream against the original component and the new data.
     */
    override operator fun invoke(it: ComponentData<out ComponentDetail>) =
        factory.resolveContent(Observable.just(FeedAction.ComponentUpdateResult(CardUpdate.UpdateComponent(it.detailId(), it))) as Observable<FeedAction>, component, it)
}
