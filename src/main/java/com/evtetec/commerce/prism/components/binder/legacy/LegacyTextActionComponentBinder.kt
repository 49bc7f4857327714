package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import componentdata.LegacyTextActionData
import databinding.TextActionLayoutBinding
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
/**
 * Binds body text and an action button whose taps are turned into a component by the data.
 */
class LegacyTextActionComponentBinder(view: View) : CardPresenter<LegacyTextActionData> {
    private val binding = TextActionLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<LegacyTextActionData>): Observable<ComponentAction> {
        // Null or blank text leaves the view's current text unchanged.
        if (!cardData.detail.text.isNullOrBlank()) {
            binding.text.text = cardData.detail.text
        }
        binding.commerceTextActionButton.text = cardData.detail.actionText
        return binding.commerceTextActionButton.clicks().flatMap {
            cardData.detail.createComponent(cardData)
        }
    }
}
