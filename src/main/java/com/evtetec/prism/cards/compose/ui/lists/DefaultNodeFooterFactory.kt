package com.evtetec.prism.cards.compose.ui.lists

import action.ComponentActions
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ui.NodeFooterContent

/**
 * Renders the node footer and forwards actionHandler, so footer actions reach the caller's
 * handler.
 */
class DefaultNodeFooterFactory : StandardComponentRenderer {

    @Composable
    override fun Create(
        nodeComponentDetail: ComponentDetail.Standard.Node,
        actionHandler: (ComponentActions.ComponentAction) -> Unit,
    ) {
        NodeFooterContent(
            nodeComponentDetail,
            actionHandler
        )
    }
}
