/*
 * Passes each item straight to its content renderer with no wrapper or separator. lastIndex is
 * ignored, so the last item is handled like any other.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal class InnerListContainerDecorator : ContainerDecorator {

    @Composable
    override fun Decorate(
        component: ComponentData<out ComponentDetail>,
        index: Int,
        lastIndex: Int,
        content: @Composable (Int, ComponentData<out ComponentDetail>) -> Unit,
    ) {
        content(index, component)
    }
}
