package com.evtetec.commerce.prism.components.binder.image

import android.view.View
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.extensions.showOrInvisible
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentData
import databinding.ScrimImageBinding
import io.reactivex.Observable
import app.card2.ComponentAction

/**
 * binder for a ScrimImageComponent.
 *
 * @param activityHelper to determine if we are in dark mode or light mode.
 * @param showScrim whether display of scrim or not.
 */
class ScrimImageComponentBinder(
    view: View,
    activityHelper: ActivityHelper,
    private val showScrim: Boolean,
) : ImageComponentViewBinder<ImageData.HeroImageData>(activityHelper) {

    override val binding = ScrimImageBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ImageData.HeroImageData>): Observable<ComponentAction> {
        val selectedCrop = pickCrop(cardData.detail.images)

        binding.commerceImage.setImage(selectedCrop, cardData.detail.badge)
        binding.commerceImage.contentDescription = cardData.detail.accessibilityText
        // The scrim shows only when enabled and a crop URL is being loaded. Otherwise it is
        // INVISIBLE, so it keeps its space.
        binding.commerceImageScrim.showOrInvisible(showScrim && selectedCrop?.imageUrl != null)

        return Observable.never<ComponentAction>()
    }
}
