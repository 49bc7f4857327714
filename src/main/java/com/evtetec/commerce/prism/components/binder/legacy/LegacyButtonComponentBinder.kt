/*
 * Binds a legacy button card: sets the label and visibility, maps the button type to a numeric
 * style index, and turns each tap into the data's button action, which is the card's only source
 * of actions.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.extensions.showOrInvisible
import com.evtetec.prism.card.ComponentData
import databinding.ButtonLayoutBinding
import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.clicks
class LegacyButtonComponentBinder(view: View) : CardPresenter<LegacyButtonData> {


    private val binding = ButtonLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<LegacyButtonData>): Observable<ComponentAction> {
        binding.commerceButton.text = cardData.detail.text
        binding.commerceButton.showOrInvisible(cardData.detail.visible)
        // Style index understood by CommerceButtonView.setButtonType
        val buttonStyle = when (cardData.detail.buttonType) {
            // The when is an expression over the enum, so a new ButtonType will not compile until
            // it gets its own index here; the four indices run from GOLD 0 to BLUE_OUTLINE 3.
            LegacyButtonData.ButtonType.GOLD -> {
                0
            }
            LegacyButtonData.ButtonType.GOLD_OUTLINE -> {
                1
            }
            LegacyButtonData.ButtonType.BLUE -> {
                2
            }
            LegacyButtonData.ButtonType.BLUE_OUTLINE -> {
                3
            }
        }
        binding.commerceButton.setButtonType(buttonStyle)
        // Clicks are taken from the button itself, and the action receives the same text shown on
        // the button.
        return binding.commerceButton.clicks().flatMap {
            cardData.detail.buttonAction(cardData, cardData.detail.text)
        }
    }
}
