/*
 * Styles a condensed card's primary text so its trailing part, the card style's optional text,
 * gets the browse highlight appearance, then returns an observable that emits no actions.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import resources.TextAppearances
import databinding.BrowseCardBinding
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.CondensedCard
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.applyStyling
import io.reactivex.Observable

class TorsaRexBrowseCardBinder(view: View) : CardPresenter<CondensedCard> {
    private val binding = BrowseCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<CondensedCard>): Observable<ComponentAction> {
        return binding.bindBrowseCondensed(cardData.detail)
    }

    private fun BrowseCardBinding.bindBrowseCondensed(detail: CondensedCard): Observable<ComponentAction> {
        // The highlight treats optionalText as a suffix of primaryText. For example, primary "new
        // york" (8) and optional "york" (4) give offset 4, so indices 4 to 8 are highlighted.
        val optionalOffset = detail.primaryText.length - detail.cardStyle.optionalText.length

        browseCondensedText.applyStyling(
                detail.primaryText,
                listOf(
                        StylingInfo(
                                Styling.TextAppearance(TextAppearances.browseHighlight),
                                startIndex = optionalOffset,
                                length = detail.cardStyle.optionalText.length
                        )
                )
        )

        // This card emits no actions, unlike the search suggestion binder, which returns its click
        // subject.
        return Observable.empty()
    }
}
