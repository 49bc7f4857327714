/*
 * Binds the checkmark card: writes the detail text into the label and loads the detail image into
 * the checkmark icon. The returned stream never emits, so this card produces no actions.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.net.Uri
import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.prism.card.ComponentData
import app.legacy.LegacyCallToActionSuccessData
import databinding.CheckmarkLayoutBinding
import com.evtetec.ui.widgets.unison.loadImage
import io.reactivex.Observable

class CheckmarkComponentBinder(view: View) : CardPresenter<LegacyCallToActionSuccessData> {

    private val binding = CheckmarkLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<LegacyCallToActionSuccessData>): Observable<ComponentAction> {
        binding.text.text = cardData.detail.text

        // A null or blank URL skips the load and leaves the checkmark view as it was.
        if (!cardData.detail.imageUrl.isNullOrBlank()) {
            binding.checkMark.loadImage(cardData.detail.imageUrl)
        }

        return Observable.never()
    }
}
