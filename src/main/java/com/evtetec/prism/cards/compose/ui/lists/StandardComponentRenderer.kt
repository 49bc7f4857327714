package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentDetail

/**
 * Renders a group component, reporting its actions to `onAction`.
 */
interface StandardComponentRenderer {
    /**
     * onAction receives only card actions, not every ComponentAction.
     */
    @Composable
    fun render(
        component: ComponentDetail.Standard.Group,
        onAction: (ComponentAction.CardAction) -> Unit
    )
}
