/*
 * Shows a regular card in an immersive layout. The binding is created once from the view, and each
 * loadCard call fills the image, headline, badges, detail tags and inline action from the card
 * detail. It returns one stream that merges throttled taps on the whole card with clicks on the
 * inline action item, and each event carries the card data.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.applyDeviceAspectRatioImage
import com.evtetec.prism.cards.ui.helper.applyMediaBadge
import com.evtetec.prism.cards.ui.helper.applyStateBadge
import com.evtetec.prism.cards.ui.helper.applySubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.bindInlineActionItem
import com.evtetec.prism.cards.ui.helper.inlineActionClickEventsFromItem
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import databinding.RegularImmersiveCardBinding
import io.reactivex.Observable
import app.card2.CardPresenter
import app.card2.ComponentAction

class RegularImmersiveCardBinder(
    view: View
) : CardPresenter<ComponentDetail.CardDetail.RegularCard> {

    /**
     * Created once per view and reused for every loadCard call, so each bind writes over the same
     * views again.
     */
    private val binding = RegularImmersiveCardBinding.bind(view)

    private fun bind(
        binding: RegularImmersiveCardBinding,
        cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ): Observable<ComponentAction> {
        // Inside both scopes, detail properties and binding views are used without qualifiers, and
        // on a name clash the inner binding receiver wins.
        return with(cardData.detail) {
            with(binding) {
                immersiveImageView.applyDeviceAspectRatioImage(thumbnail, deviceAspectRatio)

                bindHeadline(primaryText, immersiveHeadlineText, titleLogoUrl, imageTitleLogo)
                applyMediaBadge(mediaBadge, immersiveBadge)
                // The detail's stateBadge is qualified because the bare name resolves to the
                // binding's stateBadge view.
                stateBadge.applyStateBadge(cardData.detail.stateBadge)
                applySubscriberExclusiveBadge(availabilityBadge, subscriberExclusiveBadge)

                immersiveDetailTag.updateTextOrGone(delimitedDetailTags())

                // One lookup feeds both the inline item's binding and its click events, so they
                // refer to the same image.
                val headlineImage = getFirstHeadlineImage(cardData.detail)
                inline.bindInlineActionItem(headlineImage)

                // Each throttled tap on the root becomes an action built from the primary text and
                // tap action.
                val cardItemClick = root.throttleClicks()
                    .map {
                        ComponentAction(
                            action = ComponentAction.Action(primaryText, tapAction),
                            componentData = cardData
                        )
                    }

                val trackInlineActionClicks = inline.inlineActionClickEventsFromItem(headlineImage, cardData)
                // return@with leaves the lambda with the merged stream, which becomes the value of
                // both with blocks and therefore of bind.
                return@with Observable.merge(cardItemClick, trackInlineActionClicks)
            }
        }
    }

    /**
     * Each call rebinds the shared views and returns a new click stream for the given card.
     */
    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> {
        return bind(binding, cardData)
    }
}
