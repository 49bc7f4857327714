/*
 * Declares a composable contract for drawing bound card components as one group, with optional
 * style and spacing.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinding
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a group of bound card components.
 */
interface GroupedCardRenderer {
    /**
     * Unlike CardListGroupRenderer, this offers no scroller or focus callback, only a per-item
     * slot given the index and binding.
     */
    @Composable
    fun render(
        components: ImmutableList<ComponentBinding<ComponentDetail>>,
        groupStyle: GroupStyle?,
        horizontalFullBleedSpacing: Float?,
        content: @Composable (index: Int, component: ComponentBinding<ComponentDetail>) -> Unit
    )
}
