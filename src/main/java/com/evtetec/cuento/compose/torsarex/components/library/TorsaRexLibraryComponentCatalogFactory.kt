/*
 * Builds a component catalog builder that registers binders for inline regular cards by content
 * type, passing each binder the caller's action handler.
 */
package com.evtetec.cuento.compose.torsarex.components.library

import app.card2.ComponentAction
import app.issue.Issue2
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentCatalog

fun createComponentCatalog(actionHandler: (ComponentAction) -> Unit): ComponentCatalog.Builder {
    return ComponentCatalog.Builder().apply {
        add(ComponentDetail.CardDetail.RegularCard::class.java, CardFormat.INLINE, Issue2::class.java, TorsaRexLibraryIssueInlineComponentBinder(actionHandler))
        // Same card class and format as the Issue2 entry above; only the content type, Any, and
        // the binder differ.
        add(ComponentDetail.CardDetail.RegularCard::class.java, CardFormat.INLINE, Any::class.java, TorsaRexLibraryRegularInlineComponentBinder(actionHandler))
    }
}
