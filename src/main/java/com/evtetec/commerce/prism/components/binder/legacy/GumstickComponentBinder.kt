/*
 * Binds the gumstick card: the image and title are set unconditionally, while the subtitle goes
 * through updateTextOrGone. It returns Observable.never(), so no actions come from this card.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.net.Uri
import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.ui.widgets.unison.loadImage
import com.evtetec.prism.card.ComponentData
import app.legacy.GumstickData
import databinding.GumstickLayoutBinding
import io.reactivex.Observable

class GumstickComponentBinder(view: View) : CardPresenter<GumstickData> {

    private val binding = GumstickLayoutBinding.bind(view)

    override fun loadCard(cardData: ComponentData<GumstickData>): Observable<ComponentAction> {
        binding.gumstickImage.loadImage(cardData.detail.imageUrl)
        binding.gumstickTitle.text = cardData.detail.title
        binding.gumstickSubtitle.updateTextOrGone(cardData.detail.subtitle)
        return Observable.never()
    }
}
