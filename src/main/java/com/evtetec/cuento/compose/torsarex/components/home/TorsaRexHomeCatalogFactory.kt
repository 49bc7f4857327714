/*
 * Builds a component catalog builder that binds stacked group cards to a TorsaRex home group
 * binder, wired with the given list renderer and action handler.
 */
package com.evtetec.cuento.compose.torsarex.components.home

import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer

import app.card2.ComponentAction

fun createCatalog(
    innerListFactory: GroupedCardRenderer,
    actionHandler: (ComponentAction) -> Unit
): ComponentCatalog.Builder {
    return ComponentCatalog.Builder().apply {
        register(
            groupComponentType = ComponentDetail.CardDetail.GroupCard::class.java,
            groupStyle = CardFormat.STACKED,
            itemComponentType = Any::class.java,
            binder = TorsaRexHomeGroupComponentBinder(
                listFactory = innerListFactory,
                actionHandler = actionHandler
            )
        )
    }
}
