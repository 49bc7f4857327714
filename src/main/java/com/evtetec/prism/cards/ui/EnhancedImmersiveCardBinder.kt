/*
 * Fills an enhanced immersive card's views from its detail and returns one stream of the actions a
 * user can trigger on it. The public entry point hands off to a private bind, which sets the
 * headline, image, label, badges and detail tags. It then takes only the first inline action for
 * the inline row. Throttled taps on the root become a ComponentAction that carries the primary
 * text and tap URI. These are merged with the inline row's click events for that same item.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.cards.ui.helper.applyDeviceAspectRatioImage
import com.evtetec.prism.cards.ui.helper.applyMediaBadge
import com.evtetec.prism.cards.ui.helper.applyStateBadge
import com.evtetec.prism.cards.ui.helper.applySubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.bindInlineActionItem
import com.evtetec.prism.cards.ui.helper.inlineActionClickEventsFromItem
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import app.card2.ComponentAction
import databinding.EnhancedImmersiveCardBinding
import io.reactivex.Observable

internal fun EnhancedImmersiveCardBinding.bindImmersive(
    cardData: ComponentData<CardDetail.EnhancedCard>
): Observable<ComponentAction> = bind(cardData)

private fun EnhancedImmersiveCardBinding.bind(
    cardData: ComponentData<CardDetail.EnhancedCard>
): Observable<ComponentAction> {
    val detail = cardData.detail
    bindHeadline(detail.primaryText, immersiveHeadlineText, detail.titleLogoUrl,
        imageTitleLogo)

    immersiveImageView.applyDeviceAspectRatioImage(detail.thumbnail, detail.deviceAspectRatio)
    immersiveLabelText.updateTextOrGone(detail.secondaryText)
    applySubscriberExclusiveBadge(detail.availabilityBadge, subscriberExclusiveBadge)
    applyMediaBadge(detail.mediaBadge, immersiveBadge)
    stateBadge.applyStateBadge(detail.stateBadge)

    immersiveDetailTag.updateTextOrGone(detail.delimitedDetailTags())

    // The result is null when the card has no action or an empty inline list. The same value goes
    // to both the row binding and its click source, so the row and its events refer to one item.
    val listItem = detail.firstListItem()
    inline.bindInlineActionItem(listItem)

    // Each throttled root tap builds a fresh ComponentAction that pairs the tap URI with the full
    // card data.
    val rootClicks = root.throttleClicks().map {
        ComponentAction(
            ComponentAction.Action(
                title = detail.primaryText,
                uri = detail.tapAction
            ), cardData
        )
    }
    // The returned stream emits actions from either source in the order they arrive.
    return Observable.merge(
        rootClicks,
        inline.inlineActionClickEventsFromItem(listItem, cardData)
    )
}

private fun CardDetail.EnhancedCard.firstListItem(): InlineAction? {
    return action?.inline?.firstOrNull()
}
