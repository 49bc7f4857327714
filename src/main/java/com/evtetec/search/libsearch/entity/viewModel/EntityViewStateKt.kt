/*
 * Lists a card map's values in the map's iteration order.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.prism.card.ComponentData

fun Map<String, ComponentData<*>>.getCardList(): List<ComponentData<*>> {
    return this.map { it.value }
}
