/*
 * Presents an enhanced inline card whose view binding is created once per view. Each loadCard call
 * fills the thumbnail, progress, download status, text fields and badges, then returns the merged
 * click actions. Within bind, the visibility of the title, tags, download status and progress
 * indicator must be settled before createContentDescription reads them to build the accessibility
 * text. Personalization is read by safe casts, so a card without download personalization always
 * has its download status hidden. The subscription flag is fixed at construction and only affects
 * the title's line limit.
 */
package com.evtetec.prism.cards.ui

import com.jakewharton.rxbinding3.view.clicks
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.updateTextOrGone
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail.CardDetail.EnhancedCard
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.ProgressPersonalization
import com.evtetec.prism.card.personalization.downloadStateValue
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.helper.applyMediaBadge
import com.evtetec.prism.cards.ui.helper.applySubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.applyTitleBadge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.setMaxLinesForState
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.evtetec.ui.widgets.unison.loadImage
import app.card2.addBookmarkUri
import app.card2.CardPresenter
import app.card2.ComponentAction
import databinding.EnhancedInlineCardBinding
import io.reactivex.Observable
import resources.CardDrawables
import resources.CardStrings

class EnhancedInlineCardBinder(
    view: View,
    private val subscribed: Boolean
) : CardPresenter<EnhancedCard> {

    /**
     * This binding is reused across loadCard calls, so every update path explicitly shows or hides
     * its views. That way state left over from an earlier card does not carry over.
     */
    private val binding = EnhancedInlineCardBinding.bind(view)

    private fun EnhancedInlineCardBinding.bind(
        cardData: ComponentData<EnhancedCard>
    ): Observable<ComponentAction> {
        val detail = cardData.detail

        updateThumbnail(detail)
        updateProgress(detail, cardData)
        updateDownloadStatus(cardData)
        title.updateTextOrGone(detail.primaryText)
        label.updateTextOrGone(detail.secondaryText)
        metaDataTag.updateTextOrGone(detail.delimitedMetaDataTags())
        detailTag.updateTextOrGone(detail.delimitedDetailTags())
        applyMediaBadge(detail.mediaBadge, mediaIcon)
        applyTitleBadge(detail.availabilityBadge, titleAvailabilityBadge)
        applySubscriberExclusiveBadge(detail.availabilityBadge, subscriberExclusiveBadge)
        // The title's line limit depends on the subscription flag passed at construction;
        // setMaxLinesForState decides whether 2 or 3 applies.
        title.setMaxLinesForState(subscribed, 2, 3)
        overflowButton.isGone = !detail.overflowMenu
        // This must run after all visibility updates above, because it includes only views that
        // are visible at this moment.
        createContentDescription()

        // Unlike root taps, overflow clicks are not throttled. Each one emits an action with the
        // fixed addBookmarkUri rather than the card's tap action.
        val overflowClicks = overflowButton.clicks().map {
            ComponentAction(
                ComponentAction.Action(
                    title = detail.primaryText,
                    uri = addBookmarkUri
                ), cardData
            )
        }

        val rootClicks = root.throttleClicks().map {
            ComponentAction(
                ComponentAction.Action(
                    title = detail.primaryText,
                    uri = detail.tapAction
                ), cardData
            )
        }

        return Observable.merge(overflowClicks, rootClicks)
    }

    private fun EnhancedInlineCardBinding.createContentDescription() {
        // Visible, non-blank values are joined with ". " in a fixed order. For example, a visible
        // title "Movie", a metadata tag "2h" and a download status "Downloaded" give "Movie. 2h.
        // Downloaded. " with a trailing space. If nothing qualifies, the description is an empty
        // string.
        cardContainer.contentDescription = buildString {
            listOfNotNull(
                title.takeIf { it.isVisible }?.text?.toString(),
                metaDataTag.takeIf { it.isVisible }?.text?.toString(),
                detailTag.takeIf { it.isVisible }?.text?.toString(),
                downloadStatus.takeIf { it.isVisible }?.text?.toString(),
                progressIndicator.takeIf { it.isVisible }?.contentDescription
            )
                .asSequence()
                .filter { it.isNotBlank() }
                .forEach { append("$it. ") }
        }
    }

    private fun EnhancedInlineCardBinding.hideDownloadStatus() {
        downloadStatus.setGone()
        downloadIcon.setGone()
    }

    private fun EnhancedInlineCardBinding.showDownloadStatus(
        @StringRes textResId: Int,
        @DrawableRes iconResId: Int
    ) {
        with(downloadStatus) {
            // The text is resolved through the context of the binder's own binding root.
            text = binding.root.context.getString(textResId)
            show()
        }
        with(downloadIcon) {
            setImageResource(iconResId)
            show()
        }
    }

    private fun EnhancedInlineCardBinding.updateDownloadStatus(
        cardData: ComponentData<EnhancedCard>
    ) {
        val downloadState =
            (cardData.personalization as? DownloadPersonalization)?.downloadStateValue
        // The active check comes first, so any active state shows "in progress" before the two
        // completion states are compared. A null state or any other state hides the status.
        if (downloadState?.active == true) {
            showDownloadStatus(CardStrings.downloadInProgress, CardDrawables.downloadInProgress)
        } else if (downloadState == DownloadState.COMPLETE_SUCCESS) {
            showDownloadStatus(CardStrings.downloadComplete, CardDrawables.downloadComplete)
        } else if (downloadState == DownloadState.COMPLETE_ERROR) {
            showDownloadStatus(CardStrings.downloadFailed, CardDrawables.downloadFailed)
        } else {
            hideDownloadStatus()
        }
    }

    private fun EnhancedInlineCardBinding.updateProgress(
        detail: EnhancedCard,
        cardData: ComponentData<EnhancedCard>
    ) {
        // When progress is not displayed, the read badge and the progress indicator are all hidden
        // and nothing else runs.
        if (!detail.displayProgress) {
            readBadge.readBadgeText.setGone()
            readBadge.readBadgeIcon.setGone()
            progressIndicator.setGone()
            return
        }

        // The read badge starts hidden. The lambda passed to updateIndicatorValue swaps the
        // progress indicator for the read badge, and that helper decides when the lambda runs.
        with(readBadge.readBadgeText) {
            setGone()
            readBadge.readBadgeIcon.setGone()
        }

        progressIndicator.updateIndicatorValue(
            (cardData.personalization as? ProgressPersonalization)?.progressState
        ) {
            readBadge.readBadgeText.show()
            readBadge.readBadgeIcon.show()
            progressIndicator.setGone()
        }
    }

    private fun EnhancedInlineCardBinding.updateThumbnail(
        detail: EnhancedCard
    ) {
        val aspectRatio = detail.cardStyle.aspectRatio
        val image = thumbnail
        // An aspect ratio is applied only when the card style supplies one.
        if (aspectRatio != null) {
            image.applyAspectRatio(aspectRatio)
        }
        // If loading fails, the image is cleared to transparent and the fallback drawable is shown
        // as the background.
        image.loadImage(detail.thumbnail?.croppedUrl, onFailure = { _ ->
            image.setImageResource(android.R.color.transparent)
            image.setBackgroundResource(CardDrawables.thumbnailFallback)
        })
    }

    /**
     * Each call rebinds every view for the new card and returns a new action stream built from it.
     */
    override fun loadCard(cardData: ComponentData<EnhancedCard>): Observable<ComponentAction> {
        return binding.bind(cardData)
    }
}
