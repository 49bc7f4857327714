/*
 * Binds a pull quote: the quote text goes to one view, and an attribution line built from the
 * attribution and an optional title goes to another; loadCard returns an empty Observable.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setTextOrGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.QuoteCardBinding
import io.reactivex.Observable

public class QuoteCardBinder(view: View) : CardPresenter<ComponentDetail.Standard.PullQuote> {
    private val binding = QuoteCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.Standard.PullQuote>): Observable<ComponentAction> {
        cardData.detail.run {
            binding.quote.setTextOrGone(text)
            bindAttribution(this)
        }

        // Empty stream
        return Observable.empty()
    }

    private fun bindAttribution(quote: ComponentDetail.Standard.PullQuote) {
        with(quote) {
            // For attribution "Author" and title "Editor" the line is "Author, Editor"; a blank
            // title gives just "Author".
            val subtitle = if (!title.isBlank()) ", $title" else ""
            binding.quoteAttribution.setTextOrGone("$attribution$subtitle")
        }
    }
}
