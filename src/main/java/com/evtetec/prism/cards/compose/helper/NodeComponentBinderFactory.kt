/*
 * Declares a factory that builds a NodeComponentBinder from a grouped card renderer, an image
 * resource id provider and the action callback.
 */
package com.evtetec.prism.cards.compose.helper

import app.card2.ComponentAction
import com.evtetec.prism.cards.compose.ui.NodeComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider

interface NodeComponentBinderFactory {
    fun createBinder(
        cardRenderer: GroupedCardRenderer,
        imageResourceIdProvider: ImageResourceIdProvider,
        actionHandler: (ComponentAction) -> Unit
    ): NodeComponentBinder
}
