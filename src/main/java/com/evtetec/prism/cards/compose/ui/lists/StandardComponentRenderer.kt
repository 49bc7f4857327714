package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentDetail

/**
 * Renders a node component, reporting its actions to `actionHandler`.
 */
interface StandardComponentRenderer {
    /**
     * actionHandler receives only card actions, not every ComponentAction.
     */
    @Composable
    fun Render(
        component: ComponentDetail.Standard.Node,
        actionHandler: (ComponentAction.Action) -> Unit
    )
}
