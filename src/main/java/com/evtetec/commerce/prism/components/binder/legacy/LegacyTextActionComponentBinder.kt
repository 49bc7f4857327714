/*
 * Binds a text-plus-action card: fills the body text and the action button label, and maps each
 * button tap to the action stream that toUriObservable builds from the data.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import app.legacy.TextActionData
import com.evtetec.commerce.prism.components.toUriObservable
import databinding.TextActionLayoutBinding
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
class LegacyTextActionComponentBinder(view: View) : CardPresenter<TextActionData> {
    private val binding = TextActionLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<TextActionData>): Observable<ComponentAction> {
        // A null or blank text leaves the text view unchanged rather than clearing it, while the
        // action label is always written.
        if (!cardData.detail.text.isNullOrBlank()) {
            binding.text.text = cardData.detail.text
        }
        binding.commerceTextActionButton.text = cardData.detail.actionText
        return binding.commerceTextActionButton.clicks().flatMap {
            cardData.detail.toUriObservable(cardData)
        }
    }
}
