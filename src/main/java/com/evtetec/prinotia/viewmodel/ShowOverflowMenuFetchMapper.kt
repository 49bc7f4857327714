package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.prism.card.ComponentData
import hs.a0_2
import hs.j_2

internal class ShowOverflowMenuFetchMapper(
    private val fetchContent: j_2<out EntityRef.EntityInstance<out Identifiable>>,
    private val factory: PrinoTiaResultFactory
) : (ComponentData<*>) -> a0_2<out ComponentData<*>> {
    /**
     * updatedComponent goes both into the per-entity mapper and into the final call, so every path
     * carries the same component.
     */
    override fun invoke(updatedComponent: ComponentData<*>): a0_2<out ComponentData<*>> =
        fetchContent.G()
            .E(ShowOverflowMenuComponentMapper(factory, updatedComponent))
            .Z(updatedComponent)
}
