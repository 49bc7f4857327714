package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ActiveDownloadUpdatesOrEmpty(val factory: EntityLayoutResultFactory) :
    (ComponentData<*>) -> ObservableSource<out EntityLayoutAction> {

    override fun invoke(componentData: ComponentData<*>): ObservableSource<out EntityLayoutAction> {
        val updates = factory.activeDownloadUpdates(componentData)
        // A null from the factory is replaced by Observable.empty(), so the result is never null.
        return updates ?: Observable.empty()
    }
}
