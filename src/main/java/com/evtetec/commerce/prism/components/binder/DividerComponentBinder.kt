package com.evtetec.commerce.prism.components.binder

import android.view.View
import app.prism.data.DividerData
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.prism.card.ComponentData
import databinding.DividerBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction

/**
 * Renders divider card.
 */
class DividerComponentBinder(view: View) : CardPresenter<DividerData> {

    private val binding = DividerBinding.bind(view)

    override fun loadCard(cardData: ComponentData<DividerData>): Observable<ComponentAction> {
        val text = cardData.detail.text
        // A null or blank text shows the plain line and hides the labelled divider. Otherwise the plain line is
        // hidden and the labelled divider shows the text.
        if (!text.isNullOrBlank()) {
            binding.simpleDivider.setGone()
            binding.textDivider.show()
            binding.dividerText.text = text
        } else {
            binding.simpleDivider.show()
            binding.textDivider.setGone()
        }
        return Observable.never<ComponentAction>()
    }
}
