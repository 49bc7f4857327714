/*
 * Rebuilds standard component data around a Node detail whose components are replaced by the given
 * list.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

private class NodeComponentDataUpdate(
    private val componentData: ComponentData.StandardData<ComponentDetail.Standard>,
    private val detail: ComponentDetail.Standard.Node) :
    (List<ComponentData<*>>) -> ComponentData<*> {
    /**
     * The result's detail comes from the detail argument, not from componentData's own detail.
     */
    override fun invoke(it: List<ComponentData<*>>) = componentData.copy(detail = detail.copy(components = it))
}
