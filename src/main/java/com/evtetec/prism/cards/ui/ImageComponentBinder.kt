/*
 * Binds an Image component by loading its default image URL with the Fit aspect ratio and setting
 * the caption and credit texts. Root-view clicks become actions carrying the image's tapAction.
 * Without a tapAction it returns an empty stream, so taps raise nothing.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.Standard.Image
import com.evtetec.prism.cards.ui.helper.loadImageWithAspectRatio
import com.evtetec.extensions.setTextOrHide
import com.jakewharton.rxbinding3.view.clicks
import databinding.ImageComponentBinding
import io.reactivex.Observable

class ImageComponentBinder(view: View) : CardPresenter<Image> {
    private val binding = ImageComponentBinding.bind(view)

    override fun loadCard(cardData: ComponentData<Image>): Observable<ComponentAction> {
        with(binding) {
            image.loadImageWithAspectRatio(cardData.detail.image.defaultUrl, aspectRatio = AspectRatio.Fit)
            caption.setTextOrHide(cardData.detail.caption)
            credit.updateTextOrGone(cardData.detail.image.credit)
            val uri = cardData.detail.tapAction
            return if (uri != null) {
                binding.root.clicks().map { 
                    ComponentAction(componentData = cardData, action = ComponentAction.Action(uri = uri)) 
                }
            } else {
                // The empty stream completes at once, and the merged action stream gets nothing
                // from this card.
                Observable.empty()
            }
        }
    }
}
