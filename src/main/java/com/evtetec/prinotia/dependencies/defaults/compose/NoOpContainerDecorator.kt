/*
 * A list decorator that adds nothing around each component and ignores lastIndex.
 */
package com.evtetec.prinotia.dependencies.defaults.compose

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ui.lists.ContainerDecorator

class NoOpContainerDecorator : ContainerDecorator {
    @Composable
    override fun Decorate(
        component: ComponentData<out ComponentDetail>,
        index: Int,
        lastIndex: Int,
        content: @Composable (index: Int, component: ComponentData<out ComponentDetail>) -> Unit
    ) {
        // The index and data pass straight to content, so the item renders exactly as content
        // draws it.
        content(index, component)
    }
}
