/*
 * Binds the error card variant of the group placeholder by showing its footer's primary text as
 * the card title, and returns an Observable that neither emits nor completes, unlike the empty
 * streams of the byline, quote and text binders.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setTextOrGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import databinding.CardTitleLayoutBinding
import io.reactivex.Observable

/**
 * CardTitleBinder binds a [ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard] component
*/
public class CardTitleBinder(
    view: View
) : CardPresenter<ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard> {

    private val binding = CardTitleLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard>): Observable<ComponentAction> {
        // A null footer makes the safe call pass null to setTextOrGone.
        binding.cardTitle.setTextOrGone(cardData.detail.footer?.primaryText)

        // Stream that never emits
        return Observable.never()
    }
}
