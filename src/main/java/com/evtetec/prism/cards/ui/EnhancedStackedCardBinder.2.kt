package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.EnhancedStackedCardBinding
import io.reactivex.Observable

public class EnhancedStackedCardBinder(
    view: View
) : CardPresenter<ComponentDetail.CardDetail.EnhancedCard> {
    private val binding = EnhancedStackedCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>): Observable<ComponentAction> {
        // All binding, and the returned stream, come from the shared bind helper using this view's
        // binding.
        return bind(binding, cardData)
    }
}
