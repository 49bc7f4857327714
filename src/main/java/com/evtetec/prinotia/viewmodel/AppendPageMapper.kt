/*
 * Turns the resolved components of a page into a stream of feed actions. It first emits one action
 * that carries an updated copy of the feed, then emits actions built from the initial and resolved
 * components. The factory does the work of each step, and this class only fixes their order.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.card2.PrinoTia
import io.reactivex.ObservableSource

internal class AppendPageMapper(
    private val factory: PrinoTiaResultFactory,
    private val initialComponents: List<ComponentData<out ComponentDetail>>,
    private val feed: PrinoTia,
    private val requestPageId: String?
) : (List<ComponentData<out ComponentDetail>>) -> ObservableSource<out FeedAction> {

    override fun invoke(resolvedComponents: List<ComponentData<out ComponentDetail>>): ObservableSource<out FeedAction> {
        // Personalization is applied before content, and the result replaces the feed's data in a
        // copy tagged with requestPageId.
        val updatedElement = factory.singleComponents(resolvedComponents)
            .flatMap(factory::updateWithPersonalization)
            .flatMap(factory::updateWithContent)
            .map { factory.toFeedAction(feed.copy(data = it), requestPageId) }
            .toObservable()

        val additionalElements =
            factory.toFeedObservable(
                factory.initialComponentsSequence(initialComponents).singleOrEmptySequence +
                        factory.resolvedComponentsSequence(resolvedComponents)
            )
        // concatWith subscribes to the additional elements only after the updated element
        // completes, so the updated feed comes first.
        return updatedElement.concatWith(additionalElements)
    }
}
