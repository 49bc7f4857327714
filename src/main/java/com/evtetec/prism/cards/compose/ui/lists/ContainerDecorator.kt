/*
 * Defines a single-method hook that wraps how one list item is rendered: it receives the item's
 * position and the content lambda to invoke.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

fun interface ContainerDecorator {

    @Composable
    fun Decorate(
        component: ComponentData<out ComponentDetail>,
        index: Int,
        lastIndex: Int,
        content: @Composable (index: Int, component: ComponentData<out ComponentDetail>) -> Unit,
    )
}
