package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.ObservableSource

/**
 * Fetches the content of a component through [factory] and maps the result into feed actions
 */
internal class PlaceholderFetchMapper(private val factory: PrinoTiaResultFactory) : (ComponentData<out ComponentDetail>) -> ObservableSource<out FeedAction> {
    override fun invoke(component: ComponentData<out ComponentDetail>): ObservableSource<out FeedAction> {
        // Each fetched result is mapped against the component that was fetched, so the update
        // replaces that component's entry.
        return factory.fetchComponentContent(component).flatMapObservable(PlaceholderCardFeedMapper(factory, component))
    }
}
