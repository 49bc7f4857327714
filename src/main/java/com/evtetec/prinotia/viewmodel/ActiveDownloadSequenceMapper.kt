/*
 * Flattens one component into a lazy sequence: a group card yields its non-null child cards, and
 * any other component goes through singleOrEmptySequence.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal object ActiveDownloadSequenceMapper :
    (ComponentData<out ComponentDetail>) -> Sequence<ComponentData<out ComponentDetail>> {

    override fun invoke(component: ComponentData<out ComponentDetail>): Sequence<ComponentData<out ComponentDetail>> {
        val detail = component.detail
        // Only one level is unwrapped, so a group card inside a group card is returned as is, and
        // null entries in cards are dropped.
        return if (detail is ComponentDetail.CardDetail.GroupCard) detail.cards.asSequence().filterNotNull()
        else component.singleOrEmptySequence
    }
}
