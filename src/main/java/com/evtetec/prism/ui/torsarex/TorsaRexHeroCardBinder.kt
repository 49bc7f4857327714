/*
 * Binds a hero card: title, detail tags, a call-to-action button with text and icon, a background
 * image and a subscriber-exclusive badge. Tablet and phone differ only in the image. isTablet
 * picks both the image URL and the aspect ratio, so the two stay matched. Only clicks on the
 * call-to-action button produce component actions.
 */
package com.evtetec.prism.ui.torsarex

import android.view.View
import app.card2.CardPresenter
import app.card2.ComponentAction
import herobinding.HeroCardBinding
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AspectRatio2.SizedRatio as Fractional
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.applySubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import io.reactivex.Observable
import resources.R
import com.jakewharton.rxbinding3.view.clicks
class TorsaRexHeroCardBinder(
    view: View,
    private val userSubscribed: Boolean
) : CardPresenter<ComponentDetail.CardDetail.RegularCard> {
    private val binding = HeroCardBinding.bind(view)

    private fun bind(
        binding: HeroCardBinding,
        data: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> {
        val detail = data.detail
        binding.heroTitle.updateTextOrGone(detail.primaryText)
        binding.detailTag.updateTextOrGone(detail.delimitedDetailTags())
        // The icon comes from mapping the card type together with the subscription flag. When the
        // mapping gives no icon, resource id 0 is passed.
        val type = mapCallToAction(detail.type, userSubscribed)
        // The button text is the title of the first inline action, if there is one.
        binding.callToAction.updateTextOrGone(detail.action?.inline?.getOrNull(0)?.title)
        binding.callToAction.setIconResource(type.callToActionIcon ?: 0)

        binding.heroBackgroundImage.loadImageWithAspectRatio(
            imageUrl = imageUrlFor(binding, detail),
            aspectRatio = aspectRatioFor(binding, detail))

        applySubscriberExclusiveBadge(detail.availabilityBadge,
            binding.subscriberExclusiveBadge,
            centered = true)


        return binding.callToAction.clicks()
            .map { ComponentAction(detail.tapAction,data) }
    }

    private fun aspectRatioFor(
        binding: HeroCardBinding,
        detail: ComponentDetail.CardDetail.RegularCard): AspectRatio {
        // Tablets use the wide-screen ratio; other devices use the detail's default device aspect
        // ratio.
        return (detail.deviceAspectRatio.wideScreen as Fractional)
            .takeIf { binding.isTablet() }
            ?: detail.deviceAspectRatio.aspectRatio
    }
    private fun imageUrlFor(
        binding: HeroCardBinding,
        detail: ComponentDetail.CardDetail.RegularCard): String? {
        return when(binding.isTablet()) {
            true -> detail.thumbnail?.getUrlForRatio(detail.deviceAspectRatio.wideScreen)
            false -> detail.thumbnail?.croppedUrl
        }
    }

    private fun HeroCardBinding.isTablet(): Boolean {
        // This is read from a boolean resource, so the result follows the resource qualifiers of
        // the running configuration.
        return heroBackgroundImage.resources.getBoolean(R.bool.is_tablet)
    }

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> {
        return bind(binding, cardData)
    }
}
