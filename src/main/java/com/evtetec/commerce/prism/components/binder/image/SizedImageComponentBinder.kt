package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentData
import databinding.SizedImageBinding
import io.reactivex.Observable
import app.card2.ComponentAction

/**
 * binder for a SizedImageComponent
 */
class SizedImageComponentBinder(
    view: View,
    activityHelper: ActivityHelper
) : ImageComponentViewBinder<ImageData.PlainImageData>(activityHelper) {

    override val binding: SizedImageBinding = SizedImageBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ImageData.PlainImageData>): Observable<ComponentAction> {
        binding.commerceImage.apply {
            // The single size in dp sets both height and width, giving a square. Without it, the
            // layout's size stays.
            cardData.detail.iconSizeDp?.let {
                layoutParams.height = (it * context.resources.displayMetrics.density).toInt()
                layoutParams.width = (it * context.resources.displayMetrics.density).toInt()
            }
            // The badge is drawn only when the picked crop has no URL.
            bindImage(cardData.detail.images, cardData.detail.badge)
            contentDescription = cardData.detail.accessibilityText
            // Margins are in dp and apply only under a ConstraintLayout parent.
            setVerticalMargins(cardData.detail.topMargin, cardData.detail.bottomMargin)
        }

        return Observable.never<ComponentAction>()
    }
}
