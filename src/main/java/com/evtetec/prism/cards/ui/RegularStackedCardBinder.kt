/*
 * Fills a stacked card's views from a regular card's detail and returns one stream of the user's
 * actions on that card. The bind extension sets the image, the three text lines, the badges and
 * the progress state first. Only then does it build the accessibility description, because that
 * step reads which text and progress views ended up visible. The stream it returns merges three
 * sources: inline-action clicks, throttled taps on the card root (carrying the card's tap action)
 * and overflow-button taps (carrying the bookmark URI).
 */
package com.evtetec.prism.cards.ui

import app.card2.addBookmarkUri
import app.card2.ComponentAction
import androidx.core.view.isVisible
import com.evtetec.extensions.setAccessibilityRole
import com.evtetec.extensions.setGone
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.throttleClicks
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.card.personalization.ProgressPersonalization
import com.evtetec.prism.cards.ui.helper.applyMediaBadge
import com.evtetec.prism.cards.ui.helper.applyStateBadge
import com.evtetec.prism.cards.ui.helper.applyTitleBadge
import com.evtetec.prism.cards.ui.helper.bindInlineAction
import com.evtetec.prism.cards.ui.helper.inlineActionClickEvents
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.loadImageWithAspectRatio
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.jakewharton.rxbinding3.view.clicks
import databinding.RegularStackedCardBinding
import io.reactivex.Observable
import strings.CardStrings

fun RegularStackedCardBinding.bind(
    cardData: ComponentData<CardDetail.RegularCard>
): Observable<ComponentAction> {
    cardData.detail.let { content ->
        image.loadImageWithAspectRatio(content.thumbnail?.croppedUrl, content.cardStyle.aspectRatio ?: AspectRatio.Fit)
        title.updateTextOrGone(content.primaryText)

        // The first subtitle shows the joined metadata tags, and the next two show the first two
        // detail tags. getOrNull keeps a list with fewer than two tags from throwing: with one
        // tag, that tag goes to subtitle2 and subtitle3 gets null.
        subtitle1.updateTextOrGone(content.delimitedMetaDataTags())
        subtitle2.updateTextOrGone(content.detailTags.firstOrNull())
        subtitle3.updateTextOrGone(content.detailTags.getOrNull(1))

        applyTitleBadge(content.availabilityBadge, titleAvailabilityBadge)
        applyMediaBadge(content.mediaBadge, playIcon)
        stateBadge.applyStateBadge(content.stateBadge)
        updateProgress(content, cardData)

        overflowButton.showOrGone(content.overflowMenu)
        // This must run after the text and progress updates above, since it reads each view's
        // visibility as it stands at this point.
        createContentDescription()
        regularStackedContainer.setAccessibilityRole(root.context.getString(CardStrings.regularStackedCard))
        // This is null when the card has no action, no inline list or an empty inline list, and
        // that null is what the inline view is bound with.
        val primaryMedia = content.getPrimaryMedia()
        this.inline.bindInlineAction(primaryMedia)
        val inlineActionEvents = this.inline.inlineActionClickEvents(primaryMedia, cardData)
        // Each root tap emits the card's primary text with its tap action, paired with the
        // cardData from this bind call.
        val cardActions = root
            .throttleClicks()
            .map { ComponentAction(ComponentAction.Action(content.primaryText, content.tapAction), cardData) }
        // Overflow taps always emit the bookmark URI rather than the card's tap action, and they
        // are not throttled the way root taps are.
        val overflowActions = overflowButton
            .clicks()
            .map { ComponentAction(ComponentAction.Action(content.primaryText, addBookmarkUri), cardData) }
        // The subscriber receives events from all three sources, and disposing the merged stream
        // stops all of them.
        return Observable.merge(inlineActionEvents, cardActions, overflowActions)
    }
}

private fun CardDetail.RegularCard.getPrimaryMedia() = this.action?.inline?.firstOrNull()

// Joins the visible, non-blank texts into a single accessibility description for the card.
private fun RegularStackedCardBinding.createContentDescription() {
    val potentialTexts = listOf(
        title.takeIf { it.isVisible }?.text?.toString(),
        subtitle1.takeIf { it.isVisible }?.text?.toString(),
        subtitle2.takeIf { it.isVisible }?.text?.toString(),
        subtitle3.takeIf { it.isVisible }?.text?.toString(),
        progressIndicator.takeIf { it.isVisible }?.contentDescription
    )

    // Blank and hidden texts are dropped, and each remaining one gets ". " appended. For example,
    // a visible title "News" and subtitle1 "Sports", with the rest hidden, give "News. Sports. ",
    // trailing space included.
    regularStackedContainer.contentDescription = potentialTexts.filterNotNull().filter { it.isNotBlank() }
        .map { "$it. " }
        .fold(StringBuilder(), java.lang.StringBuilder::append)
        .toString()
}

private fun RegularStackedCardBinding.updateProgress(content: CardDetail.RegularCard, cardData: ComponentData<CardDetail.RegularCard>) {
    // The read badge starts hidden; the onMaxProgressReached callback can swap it in and hide the
    // indicator instead.
    if (content.displayProgress) {
        readBadge.readBadgeText.setGone()
        readBadge.readBadgeIcon.setGone()
        val personalization = cardData.personalization
        // The progress is null whenever the personalization is not a ProgressPersonalization, and
        // it is passed on unchanged.
        val progress = (personalization as? ProgressPersonalization)?.progressState
        progressIndicator.updateIndicatorValue(
            progress,
            onMaxProgressReached = {
                readBadge.readBadgeText.show()
                readBadge.readBadgeIcon.show()
                progressIndicator.setGone()
            }
        )
    } else {
        // All three progress views are hidden, so the indicator is also left out of the content
        // description built afterward.
        readBadge.readBadgeText.setGone()
        readBadge.readBadgeIcon.setGone()
        progressIndicator.setGone()
    }
}
