/*
 * Rebuilds a stack component with each content entry's component replaced by the updated list's
 * entry at the same position.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal class StackContentUpdater(
    private val detail: ComponentDetail.Standard.Stack,
    private val componentData: ComponentData.StandardData<ComponentDetail.Standard>
) : (List<ComponentData<*>>) -> ComponentData<*> {
    /**
     * This needs at least as many updated items as content entries, matched by index. Extra items
     * are ignored, and too few throw an index-out-of-bounds error.
     */
    override fun invoke(updatedComponents: List<ComponentData<*>>) =
        componentData.copy(
            detail = detail.copy(
                content = detail.content.mapIndexed { index, stackContent ->
                    stackContent.copy(
                        component = updatedComponents[index]
                    )
                }
            )
        )
}
