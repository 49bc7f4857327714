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
) : ImageComponentViewBinder<ImageData.Standard>(activityHelper) {

    override val binding = StandardImageBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ImageData.Standard>): Observable<ComponentAction> {
        binding.commerceImage.apply {
            // imageRes is drawn only when the picked crop has no URL.
            bindImage(cardData.detail.crops, cardData.detail.imageRes)

            // Top and bottom margins are in dp, and left and right margins are reset to zero.
            setVerticalMargins(cardData.detail.topMargin, cardData.detail.bottomMargin)
            contentDescription = cardData.detail.contentDescription
        }

        return Observable.never<ComponentAction>()
    }
}
