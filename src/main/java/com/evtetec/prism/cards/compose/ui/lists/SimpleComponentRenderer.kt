package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail

/**
 * Renders a node component in Compose.
 */
interface SimpleComponentRenderer {
    /**
     * There is no action callback, so nothing can be reported outward.
     */
    @Composable
    fun Render(component: ComponentDetail.Standard.Node)
}
