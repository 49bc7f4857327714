/*
 * Turns overflow menu entries into feed actions: a menu-show action for the captured component,
 * then any overflow actions the factory produces for it.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class OverflowDetailListMapper(
    private val data: ComponentData<out ComponentDetail>,
    private val updatedData: Boolean,
    private val factory: PrinoTiaResultFactory
) : (List<OverflowComponentDetail>) -> ObservableSource<out FeedAction> {

    /**
     * A null result from overflowActionsFor becomes an empty stream, so only the menu-show action
     * is emitted.
     */
    override fun invoke(overflowList: List<OverflowComponentDetail>) = Observable.just<FeedAction>(
        FeedAction.OverflowMenuShow(
            componentData = data,
            updatedData = updatedData,
            overflowList = overflowList
        )
    )
        .concatWith((this.factory::overflowActionsFor)(this.data) ?: Observable.empty())

}
