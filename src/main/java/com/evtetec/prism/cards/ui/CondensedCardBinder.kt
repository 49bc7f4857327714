/*
 * Binds a condensed card's primary text and delimited detail tags into an IssueArticle2 view
 * binding and turns clicks on its root view into component actions. loadCard delegates to the
 * private bind extension, which fills the views and returns the click stream.
 */
package com.evtetec.prism.cards.ui

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import app.card2.CardPresenter
import app.card2.ComponentAction
import databinding.IssueArticle2
import io.reactivex.Observable

class CondensedCardBinder(view: View) : CardPresenter<CardDetail.CondensedCard> {

    private val binding = IssueArticle2.bind(view)

    private fun IssueArticle2.bind(cardData: ComponentData<CardDetail.CondensedCard>): Observable<ComponentAction> {
        val detail = cardData.detail
        apply {
            title.updateTextOrGone(detail.primaryText)
            detailTag.updateTextOrGone(detail.delimitedDetailTags())
        }

        // Each emitted action carries the primary text and tap action read when bind ran, not
        // values read at click time.
        return root.clicks().map { _ ->
            ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), cardData)
        }
    }

    override fun loadCard(cardData: ComponentData<CardDetail.CondensedCard>): Observable<ComponentAction> {
        return binding.bind(cardData)
    }
}
