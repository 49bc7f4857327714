package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.prism.card.ComponentData
import hs.p_2
import hs.s_2

internal class ActiveDownloadUpdatesOrEmpty(val factory: EntityLayoutResultFactory) :
    (ComponentData<*>) -> s_2<out EntityLayoutAction> {

    override fun invoke(componentData: ComponentData<*>): s_2<out EntityLayoutAction> {
        val updates = factory.createActiveDownloadUpdates(componentData)
        // A null from the factory is replaced by p_2.i0(), so the result is never null.
        return updates ?: p_2.i0()
    }
}
