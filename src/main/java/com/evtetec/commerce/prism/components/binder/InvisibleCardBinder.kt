package com.evtetec.commerce.prism.components.binder

import android.view.View
import app.prism.data.EmptyCarouselData
import com.evtetec.prism.card.ComponentData
import databinding.InvisibleCardBinding
import hs.p_2
import app.card2.CardPresenter
import app.card2.ComponentAction

class InvisibleCardBinder(view: View) : CardPresenter<EmptyCarouselData> {

    private val binding = InvisibleCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<EmptyCarouselData>): p_2<ComponentAction> {
        // INVISIBLE rather than GONE, so the card keeps its layout space while showing nothing.
        binding.root.visibility = View.INVISIBLE
        return p_2.U0<ComponentAction>()
    }
}
