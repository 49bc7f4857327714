/*
 * Declares a composable contract for drawing card components while giving caller content a
 * ListScroller.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.ComponentData
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a group of card components, exposing a [ListScroller] to the scroller content.
 */
interface CardListGroupRenderer {
    /**
     * Besides the scroller slot, itemContent receives each item's index and component, and
     * onIndexFocused reports an index as an Int.
     */
    @Composable
    fun render(
        components: ImmutableList<ComponentData<*>>,
        groupStyle: GroupStyle?,
        horizontalFullBleedSpacing: Float?,
        onIndexFocused: (Int) -> Unit,
        scrollerContent: @Composable (scroller: ListScroller) -> Unit,
        itemContent: @Composable (index: Int, component: ComponentData<*>) -> Unit
    )
}
