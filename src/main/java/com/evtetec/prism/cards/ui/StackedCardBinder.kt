/*
 * Presents regular cards in the stacked layout by binding the view once and handing each loadCard
 * call to the bind extension on that binding.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.RegularStackedCardBinding
import io.reactivex.Observable

public class StackedCardBinder(
    view: View
) : CardPresenter<ComponentDetail.CardDetail.RegularCard> {
    private val binding = RegularStackedCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> {
        return binding.bind(cardData)
    }
}
