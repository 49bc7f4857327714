/*
 * Expands a component into its direct children when it is card data with a group card, or standard
 * data with a node or flow detail. Anything else goes through singleOrEmptySequence instead. Under
 * flatMap, each container is replaced by its children, one level deep.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal object ComponentDataChildrenExpander :
        (ComponentData<out ComponentDetail>) -> Sequence<ComponentData<out ComponentDetail>> {
    override fun invoke(it: ComponentData<out ComponentDetail>): Sequence<ComponentData<out ComponentDetail>> {
        val detail = it.detail

        return when {
            // The data type and the detail type must both match, and null card slots are dropped
            // here.
            it is ComponentData.CardData && detail is ComponentDetail.CardDetail.GroupCard -> detail.cards.asSequence().filterNotNull()

            it is ComponentData.StandardData && detail is ComponentDetail.Standard.Node -> detail.components.asSequence()

            it is ComponentData.StandardData && detail is ComponentDetail.Standard.Flow -> detail.components.asSequence()

            else -> it.singleOrEmptySequence
        }
    }
}
