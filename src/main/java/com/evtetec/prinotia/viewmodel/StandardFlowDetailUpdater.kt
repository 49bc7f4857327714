/*
 * Rebuilds a standard component with its flow detail's components swapped for the given list.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal class StandardFlowDetailUpdater(
    private val componentData: ComponentData<*>,
    private val detail: ComponentDetail
) : (List<ComponentData<*>>) -> ComponentData<*> {
    /**
     * Both casts require standard data with a flow detail; other types throw a cast exception.
     */
    override fun invoke(it: List<ComponentData<*>>) =
        (componentData as ComponentData.StandardData<ComponentDetail.Standard>).copy(
            detail = (detail as ComponentDetail.Standard.Flow).copy(components = it)
        )
}
