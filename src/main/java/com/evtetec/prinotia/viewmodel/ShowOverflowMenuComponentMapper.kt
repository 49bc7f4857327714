/*
 * Fills the stored updated component with a fetched entity instance by handing both to the
 * factory's component updater, for use as a map step over the fetch result.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.prism.card.ComponentData

internal class ShowOverflowMenuComponentMapper(
    private val factory: PrinoTiaResultFactory,
    private val updatedComponent: ComponentData<*>
) : (EntityRef.EntityInstance<out Identifiable>) -> ComponentData<*> {
    override fun invoke(it: EntityRef.EntityInstance<out Identifiable>) =
        factory.componentUpdater.applyContent(updatedComponent, it)
}
