/*
 * Binds header image data to one image view. The base class picks a crop and loads its URL, or
 * falls back to the badge drawable. Vertical margins given in dp are then applied, and the
 * accessibility text becomes the content description. No actions are emitted.
 */
package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentData
import databinding.CroppedImageBinding
import io.reactivex.Observable
import app.card2.ComponentAction

/**
 * binder for a CroppedImageComponent
 */
class CroppedImageComponentBinder(
    view: View,
    activityHelper: ActivityHelper
) : ImageComponentViewBinder<ImageData.HeaderImageData>(activityHelper) {

    override val binding: CroppedImageBinding = CroppedImageBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ImageData.HeaderImageData>): Observable<ComponentAction> {
        binding.commerceImage.apply {
            // The badge is drawn only when the picked crop has no URL.
            bindImage(cardData.detail.images, cardData.detail.badge)
            // Margins take effect only under ConstraintLayout params. For example, a top of 8 at
            // density 2 becomes 16 px.
            setVerticalMargins(cardData.detail.topMargin, cardData.detail.bottomMargin)
            contentDescription = cardData.detail.accessibilityText
        }

        return Observable.never<ComponentAction>()
    }
}
