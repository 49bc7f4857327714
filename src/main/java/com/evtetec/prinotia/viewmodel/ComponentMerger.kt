package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.detailId

fun mergeComponents(
    components: List<ComponentDetail.Standard.Stack.Content>,
    updates: List<ComponentData<out ComponentDetail>>
): List<ComponentDetail.Standard.Stack.Content> {
    return components.applyUpdates(updates)
}

// Replaces each stack entry's component with the updated one that has the same detail id, if any.
private fun List<ComponentDetail.Standard.Stack.Content>.applyUpdates(
    updatedComponents: List<ComponentData<out ComponentDetail>>
): List<ComponentDetail.Standard.Stack.Content> {

    // associateBy keeps the last update for each detail id, so a later duplicate wins.
    val updatesMap = updatedComponents.associateBy { it.detailId() }

    // Stack order and size are kept; entries without a matching update are returned as they were.
    return this.map { component ->
        updatesMap[component.component.detailId()]?.let {
            component.copy(component = it)
        } ?: component
    }
}
