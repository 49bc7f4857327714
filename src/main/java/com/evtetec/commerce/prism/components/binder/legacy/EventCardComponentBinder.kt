/*
 * Binds the event hero card: Glide loads the hero image and an optional background image, and the
 * event name becomes both the title and the hero image's accessibility description. The card emits
 * no actions.
 */
package com.evtetec.commerce.prism.components.binder.legacy

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.bumptech.glide.Glide
import com.evtetec.prism.card.ComponentData
import app.legacy.LegacyEventHeroImageData
import databinding.EventLayoutBinding
import io.reactivex.Observable

class EventCardComponentBinder(view: View) : CardPresenter<LegacyEventHeroImageData> {
    private val binding = EventLayoutBinding.bind(view)
    private val context = binding.root.context

    override fun loadCard(cardData: ComponentData<LegacyEventHeroImageData>): Observable<ComponentAction> {
        Glide.with(context)
            .load(cardData.detail.imageUrl)
            .into(binding.heroImage)

        binding.heroImage.contentDescription = "Event image for ${cardData.detail.eventName}"
        binding.title.text = cardData.detail.eventName

        // With a null backgroundImageUrl no request is made, and the background view keeps its
        // current content.
        cardData.detail.backgroundImageUrl?.let { url ->
            Glide.with(context).load(url)
                .into(binding.backgroundImage)
        }

        return Observable.never()
    }
}
