/*
 * Presents enhanced cards in the immersive layout, binding the view once and delegating all work
 * to the bindImmersive extension on that binding.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.EnhancedImmersiveCardBinding
import io.reactivex.Observable

public class ImmersiveCardBinder(
    view: View
) : CardPresenter<ComponentDetail.CardDetail.EnhancedCard> {

    private val binding = EnhancedImmersiveCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>): Observable<ComponentAction> {
        // The action stream is whatever bindImmersive returns.
        return binding.bindImmersive(cardData)
    }
}
