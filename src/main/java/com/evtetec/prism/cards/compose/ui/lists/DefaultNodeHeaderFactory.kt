/*
 * Renders a node's header through NodeHeaderContent and passes along the ImageResourceIdProvider
 * given at construction.
 */
package com.evtetec.prism.cards.compose.ui.lists

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ui.NodeHeaderContent
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider

class DefaultNodeHeaderFactory(
    private val imageResourceIdProvider: ImageResourceIdProvider,
) : SimpleComponentRenderer {

    @Composable
    override fun Render(nodeComponentDetail: ComponentDetail.Standard.Node) {
        // A node with a null header renders nothing here, with no placeholder or empty space.
        nodeComponentDetail.header?.let {
            NodeHeaderContent(
                header = it,
                imageResourceIdProvider = imageResourceIdProvider
            )
        }
    }
}
