/*
 * Rebuilds a card component with a new child card list, copying its group detail with only the
 * cards replaced.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal class CardDataDetailUpdater(
    private val componentData: ComponentData<*>,
    private val detail: ComponentDetail
) : (List<ComponentData<*>>) -> ComponentData<*> {
    /**
     * Both casts assume card data holding a group card detail; other types throw a cast exception.
     */
    override fun invoke(it: List<ComponentData<*>>) =
        (componentData as ComponentData.CardData<ComponentDetail.CardDetail>).copy(
            detail = (detail as ComponentDetail.CardDetail.GroupCard).copy(cards = it as List<ComponentData.CardData<out ComponentDetail.CardDetail>?>)
        )
}
