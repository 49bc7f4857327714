/*
 * Fills the enhanced stacked card's views from an EnhancedCard and returns one stream of the
 * actions the card can raise. The bind extension sets the image, texts, badges and progress first.
 * It then builds the container's accessibility description from whichever views ended up visible.
 * Finally it merges three click sources: inline-link clicks, root taps carrying the card's
 * tapAction, and overflow taps carrying addBookmarkUri. EnhancedStackedCardBinder holds one
 * binding for its view and delegates loadCard to that extension.
 */
package com.evtetec.prism.cards.ui

import app.card2.addBookmarkUri
import app.card2.ComponentAction
import androidx.core.view.isVisible
import com.evtetec.extensions.setGone
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.show
import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.EnhancedCard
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
import databinding.EnhancedStackedCardBinding
import io.reactivex.Observable
import android.view.View
import app.card2.CardPresenter
import com.evtetec.prism.card.ComponentDetail

/**
 * Adapter binder for [EnhancedCard] cardData.
 */
fun EnhancedStackedCardBinding.bind(cardData: ComponentData<EnhancedCard>): Observable<ComponentAction> {
    val detail = cardData.detail
    // The thumbnail URL may be null, and a card style without an aspect ratio falls back to Fit.
    image.loadImageWithAspectRatio(detail.thumbnail?.url, detail.cardStyle.aspectRatio ?: AspectRatio.Fit)
    title.updateTextOrGone(detail.primaryText)
    subtitle1.updateTextOrGone(detail.secondaryText)
    subtitle2.updateTextOrGone(detail.delimitedMetaDataTags())
    // Only the first detail tag is shown; an empty tag list passes null.
    subtitle3.updateTextOrGone(detail.detailTags.firstOrNull())

    applyTitleBadge(detail.availabilityBadge, titleAvailabilityBadge)
    applyMediaBadge(detail.mediaBadge, playIcon)

    stateBadge.applyStateBadge(detail.stateBadge)
    updateProgress(detail, cardData)

    overflowButton.showOrGone(detail.overflowMenu)
    // This must run after the texts and updateProgress, because it reads each view's visibility
    // and the indicator's content description. Called earlier, it would describe the views as they
    // were before this bind.
    createContentDescription()
    // Overflow taps carry addBookmarkUri rather than the card's tapAction, with the primary text
    // as the action's first argument.
    val overflowClicks = overflowButton.clicks().map {
        ComponentAction(ComponentAction.Action(detail.primaryText, addBookmarkUri), cardData)
    }

    // This is null when the card has no action or an empty inline list; only the first inline
    // action is ever bound.
    val inlineAction = detail.firstLink()
    this.inline.bindInlineAction(inlineAction)
    val linkObservables = this.inline.inlineActionClickEvents(inlineAction, cardData)

    val clickableObservables = root.throttleClicks().map {
        ComponentAction(ComponentAction.Action(detail.primaryText, detail.tapAction), cardData)
    }
    // A subscriber receives actions from all three sources through one stream.
    return Observable.merge(linkObservables, clickableObservables, overflowClicks)
}

private fun EnhancedCard.firstLink(): InlineAction? {
    return action?.inline?.firstOrNull()
}

private fun EnhancedStackedCardBinding.createContentDescription() {
    // Visible, non-blank texts joined as "text. text. "
    contentContainer.contentDescription = buildString {
        // The fixed order is title, three subtitles, then progress. For example, a visible title
        // "News" and subtitle3 "Live", with the rest gone or blank, gives "News. Live. " with the
        // trailing separator kept.
        listOf(
            title.takeIf { it.isVisible }?.text?.toString(),
            subtitle1.takeIf { it.isVisible }?.text?.toString(),
            subtitle2.takeIf { it.isVisible }?.text?.toString(),
            subtitle3.takeIf { it.isVisible }?.text?.toString(),
            progressIndicator.takeIf { it.isVisible }?.contentDescription
        ).asSequence()
            .filter { !it.isNullOrBlank() }
            .forEach { append("$it. ") }
    }
}

private fun EnhancedStackedCardBinding.updateProgress(
    detail: EnhancedCard,
    cardData: ComponentData<EnhancedCard>
) {
    if (detail.displayProgress) {
        // Both read badges are hidden up front. They only reappear if updateIndicatorValue reports
        // the maximum progress.
        readBadgeContainer.readBadgeText.setGone()
        readBadgeContainer.readBadgeIcon.setGone()

        // When the maximum progress is reached, the read badge replaces the progress indicator.
        progressIndicator.updateIndicatorValue((cardData.personalization as? ProgressPersonalization)?.progressState, onMaxProgressReached = {
            readBadgeContainer.readBadgeText.show()
            readBadgeContainer.readBadgeIcon.show()
            progressIndicator.setGone()
        })
    } else {
        // Without displayProgress, the indicator and both read badges stay hidden whatever the
        // personalization holds.
        readBadgeContainer.readBadgeText.setGone()
        readBadgeContainer.readBadgeIcon.setGone()
        progressIndicator.setGone()
    }
}

public class EnhancedStackedCardBinder(
    view: View
) : CardPresenter<ComponentDetail.CardDetail.EnhancedCard> {
    /**
     * The binding is created once per binder, so each loadCard call rebinds the same views.
     */
    private val binding = EnhancedStackedCardBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.EnhancedCard>): Observable<ComponentAction> {
        // This resolves to the bind extension above, not the generated view-binding bind.
        return binding.bind(cardData)
    }
}
