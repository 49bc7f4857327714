/*
 * Builds a component catalog that sends stacked regular cards carrying Issue2 data to the magazine
 * issue binder, which reports actions to the given handler.
 */
package com.evtetec.cuento.compose.torsarex.components

import app.card2.ComponentAction
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentCatalog
import app.issue.Issue2

/**
 * Returns the builder from apply, not a finished catalog.
 */
internal fun createCatalog(actionHandler: (ComponentAction) -> Unit) =
    ComponentCatalog.Builder().apply {
        register(
            ComponentDetail.CardDetail.RegularCard::class.java,
            CardFormat.STACKED,
            Issue2::class.java,
            TorsaRexMagazineIssueComponentBinder(actionHandler)
        )
    }
