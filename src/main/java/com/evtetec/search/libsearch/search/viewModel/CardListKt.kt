/*
 * Flattens a map of cards keyed by string into a list of its values, in the map's iteration order,
 * dropping the keys.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

fun Map<String, ComponentData<out ComponentDetail>>.toCardList(): List<ComponentData<*>> {
    return mapValuesToList(this)
}

private fun mapValuesToList(map: Map<String, ComponentData<*>>): List<ComponentData<*>> {
    val list = mutableListOf<ComponentData<*>>()
    for (pair in map) {
        list.add(pair.value)
    }
    return list
}
