/*
 * Adapts a ComponentCatalog to the CardComponentRenderer interface by passing each component to
 * BindComponentData.
 */
package com.evtetec.prism.cards.compose.helper

import androidx.compose.runtime.Composable

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.BindComponentData
import com.evtetec.prism.cards.compose.ComponentCatalog

class DefaultComponentToComposeRender(
    private val componentCatalog: ComponentCatalog,
): CardComponentRenderer {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Render(componentData: ComponentData<out ComponentDetail>) {
        // BindComponentData requires ComponentData<ComponentDetail>, so the out-projected data is
        // cast to it; the cast is unchecked because the type argument is erased at run time.
        BindComponentData(componentCatalog, componentData as ComponentData<ComponentDetail>)
    }
}
