/*
 * Binds empty-carousel data by making the card's root view invisible. It emits no actions.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.View
import app.prism.data.EmptyCarouselData
import com.evtetec.prism.card.ComponentData
import databinding.InvisibleCardBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction

class InvisibleCardBinder(view: View) : CardPresenter<EmptyCarouselData> {

    private val binding = InvisibleCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<EmptyCarouselData>): Observable<ComponentAction> {
        // INVISIBLE, unlike GONE, keeps the view's measured space in the layout while drawing
        // nothing.
        binding.root.visibility = View.INVISIBLE
        return Observable.never<ComponentAction>()
    }
}
