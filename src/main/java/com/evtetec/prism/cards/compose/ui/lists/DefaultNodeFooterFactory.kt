/*
 * Renders a node's footer by handing the node and the action callback straight to
 * NodeFooterContent, so footer actions reach actionHandler unchanged.
 */
package com.evtetec.prism.cards.compose.ui.lists

import app.card2.ComponentAction
import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ui.NodeFooterContent

class DefaultNodeFooterFactory : StandardComponentRenderer {

    @Composable
    override fun Render(
        nodeComponentDetail: ComponentDetail.Standard.Node,
        actionHandler: (ComponentAction.Action) -> Unit,
    ) {
        NodeFooterContent(
            nodeComponentDetail,
            actionHandler
        )
    }
}
