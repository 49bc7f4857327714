/*
 * Binds default image data to one image view. A crop is chosen by the base class and loaded, with
 * the badge drawable used only when there is no URL. Margins in dp and the content description
 * follow. No actions are emitted.
 */
package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentData
import databinding.StandardImageBinding
import io.reactivex.Observable
import app.card2.ComponentAction

/**
 * binder for a StandardImageComponent
 */
class StandardImageComponentBinder(
    view: View,
    activityHelper: ActivityHelper,
) : ImageComponentViewBinder<ImageData.DefaultImageData>(activityHelper) {

    override val binding = StandardImageBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ImageData.DefaultImageData>): Observable<ComponentAction> {
        binding.commerceImage.apply {
            // The badge is drawn only when the picked crop has no URL.
            bindImage(cardData.detail.images, cardData.detail.badge)

            // Applies only under ConstraintLayout params, and values are truncated to whole
            // pixels. For example, 4.5 dp at density 2 gives 9 px.
            setVerticalMargins(cardData.detail.topMargin, cardData.detail.bottomMargin)
            // Set on every bind, so a null accessibility text clears an earlier description.
            contentDescription = cardData.detail.accessibilityText
        }

        return Observable.never<ComponentAction>()
    }
}
