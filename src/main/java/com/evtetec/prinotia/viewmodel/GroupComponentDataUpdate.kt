/*
 * Rebuilds card data around a GroupCard detail whose cards are the given list.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

private class GroupComponentDataUpdate(
    private val cardData: ComponentData.CardData<ComponentDetail.CardDetail>,
    private val detail: ComponentDetail.CardDetail.GroupCard) : (List<ComponentData<*>>) -> ComponentData<*> {
    /**
     * The list cast is unchecked under erasure, so entries are not verified as card data here.
     */
    override fun invoke(it: List<ComponentData<*>>) = cardData.copy(detail = detail.copy(cards = it as List<ComponentData.CardData<out ComponentDetail.CardDetail>?>))
}
