/*
 * Binds a regular card's detail data onto an inline card layout and turns its taps into component
 * actions. loadCard hands off to bindCardViews. It first sets the thumbnail, the read badge or
 * progress indicator, and the download status. It then fills the text fields and badges, and
 * builds the accessibility description from whatever ended up visible. Finally it returns one
 * merged stream of overflow and card clicks. All helpers work on the single binding made from the
 * view, so each bind overwrites the previous card's state.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import app.card2.addBookmarkUri
import app.card2.CardPresenter
import app.card2.ComponentAction
import com.evtetec.extensions.setAccessibilityActionLabel
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setTextOrHide
import com.evtetec.extensions.show
import com.evtetec.extensions.throttleClicks
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.DownloadPersonalization
import com.evtetec.prism.card.personalization.ProgressPersonalization
import com.evtetec.prism.card.personalization.downloadStateValue
import com.evtetec.prism.cards.ui.helper.applyAspectRatio
import com.evtetec.prism.cards.ui.helper.applyMediaBadge
import com.evtetec.prism.cards.ui.helper.applySubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.applyTitleBadge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.delimitedMetaDataTags
import com.evtetec.prism.cards.ui.helper.updateIndicatorValue
import com.evtetec.ui.widgets.unison.loadImage
import databinding.CardInlineBinding
import io.reactivex.Observable
import resources.CardDrawables
import resources.CardStrings

internal class RegularInlineBinder(view: View) : CardPresenter<ComponentDetail.CardDetail.RegularCard> {

    /**
     * Created once per view, so later loadCard calls rebind the same widgets rather than inflating
     * new ones.
     */
    private val binding: CardInlineBinding = CardInlineBinding.bind(view)

    override fun loadCard(cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>): Observable<ComponentAction> =
        bindCardViews(binding, cardData)

    private fun bindCardViews(
        viewBinding: CardInlineBinding,
        cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ): Observable<ComponentAction> {
        val detail = cardData.detail
        // These three calls must run before updateContentDescription, because they set the
        // visibility of the download status and progress indicator that it reads.
        updateThumbnail(viewBinding, detail)
        updateReadBadge(viewBinding, detail, cardData)
        updateDownloadState(viewBinding, cardData)
        viewBinding.run {
            title.setTextOrHide(detail.primaryText)
            metaDataTag.setTextOrHide(detail.delimitedMetaDataTags())
            detailTag.setTextOrHide(detail.delimitedDetailTags())
            // The duration badge is always hidden.
            detail.durationBadge
            durationBadge.setTextOrHide(null)
            applyMediaBadge(detail.mediaBadge, mediaIcon)
            applyTitleBadge(detail.availabilityBadge, titleAvailabilityBadge)
            applySubscriberExclusiveBadge(detail.availabilityBadge, subscriberExclusiveBadge)
            // The overflow button is visible only when overflowMenu is true, so its click stream
            // emits nothing for cards without a menu.
            overflowButton.apply { visibility = if (detail.overflowMenu) View.VISIBLE else View.GONE }

            // Must follow every setTextOrHide call above, since the description is built from the
            // views' current visibility and text.
            updateContentDescription(viewBinding)
            parentConstraint.setAccessibilityActionLabel(
                viewBinding.root.context.getString(CardStrings.cardActionLabel)
            )

            // Both branches carry the same cardData: overflow clicks map to addBookmarkUri, while
            // taps on the card body map to the card's own tapAction.
            return Observable.merge(
                overflowButton.clicks().map {
                    ComponentAction(
                        ComponentAction.Action(
                            title = detail.primaryText,
                            uri = addBookmarkUri
                        ),
                        cardData
                    )
                },
                root.throttleClicks().map {
                    // Card taps go through throttleClicks, unlike the overflow button, so rapid
                    // repeat taps are thinned before becoming actions.
                    ComponentAction(
                        ComponentAction.Action(title = detail.primaryText, uri = detail.tapAction),
                        cardData
                    )
                }
            )
        }
    }

    private fun updateContentDescription(viewBinding: CardInlineBinding) {
        // Each visible, non-blank part is followed by ". ", for example a visible title "News" and
        // detail tag "5 min" with all others hidden give "News. 5 min. ". The progress indicator
        // adds its contentDescription, not text.
        viewBinding.parentConstraint.contentDescription = buildString {
            listOf(
                viewBinding.title.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
                viewBinding.metaDataTag.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
                viewBinding.detailTag.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
                viewBinding.downloadStatus.takeIf { it.visibility == View.VISIBLE }?.text?.toString(),
                viewBinding.progressIndicator.takeIf { it.visibility == View.VISIBLE }?.contentDescription
            ).asSequence()
                .filter { !it.isNullOrBlank() }
                .forEach { append("$it. ") }
        }
    }

    private fun hideDownloadStatus(viewBinding: CardInlineBinding) {
        viewBinding.apply {
            downloadStatus.setGone()
            downloadIcon.setGone()
        }
    }

    private fun showDownloadStatus(viewBinding: CardInlineBinding, textRes: Int, iconRes: Int) {
        viewBinding.apply {
            downloadStatus.apply {
                // The string is resolved through this binder's own binding context rather than the
                // viewBinding parameter.
                text = this@RegularInlineBinder.binding.root.context.getString(textRes)
                show()
            }
            downloadIcon.apply {
                setImageResource(iconRes)
                show()
            }
        }
    }

    private fun updateDownloadState(
        viewBinding: CardInlineBinding,
        cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ) {
        // Null when the personalization is not a DownloadPersonalization, which falls through to
        // the hiding branch.
        val downloadState = (cardData.personalization as? DownloadPersonalization)?.downloadStateValue
        when {
            // Active states are checked first, so any active state shows "downloading" before the
            // complete states are compared.
            downloadState?.active == true -> showDownloadStatus(
                viewBinding,
                CardStrings.downloading,
                CardDrawables.downloadingIcon
            )

            downloadState == DownloadState.COMPLETE_SUCCESS -> showDownloadStatus(
                viewBinding,
                CardStrings.downloadComplete,
                CardDrawables.downloadCompleteIcon
            )

            downloadState == DownloadState.COMPLETE_ERROR -> showDownloadStatus(
                viewBinding,
                CardStrings.downloadFailed,
                CardDrawables.downloadErrorIcon
            )

            else -> hideDownloadStatus(viewBinding)
        }
    }

    private fun updateReadBadge(
        viewBinding: CardInlineBinding,
        detail: ComponentDetail.CardDetail.RegularCard,
        cardData: ComponentData<ComponentDetail.CardDetail.RegularCard>
    ) {
        // With progress enabled, the badge text and icon start hidden. The trailing lambda
        // switches to the read badge, showing its root, text and icon and hiding the indicator.
        // When that lambda runs is up to updateIndicatorValue.
        if (detail.displayProgress) {
            viewBinding.readBadge.apply {
                readBadgeText.setGone()
                readBadgeIcon.setGone()
            }
            viewBinding.progressIndicator.updateIndicatorValue(
                (cardData.personalization as? ProgressPersonalization)?.progressState
            ) {
                viewBinding.readBadge.apply {
                    root.show()
                    readBadgeText.show()
                    readBadgeIcon.show()
                }
                viewBinding.progressIndicator.setGone()
            }
        } else {
            // Without progress, the read badge and the progress indicator are both hidden, so
            // neither adds to the content description.
            viewBinding.apply {
                readBadge.root.setGone()
                readBadge.readBadgeText.setGone()
                readBadge.readBadgeIcon.setGone()
                progressIndicator.setGone()
            }
        }
    }

    private fun updateThumbnail(viewBinding: CardInlineBinding, detail: ComponentDetail.CardDetail.RegularCard) {
        // Applied only when an aspect ratio is set; otherwise the thumbnail keeps whatever sizing
        // it already has.
        detail.cardStyle.aspectRatio?.let { aspectRatio ->
            viewBinding.thumbnail.applyAspectRatio(aspectRatio)
        }

        // A null croppedUrl is passed straight through. On failure, the image is cleared to
        // transparent and the error background is shown in its place.
        viewBinding.thumbnail.loadImage(
            url = detail.thumbnail?.croppedUrl,
            onFailure = {
                viewBinding.thumbnail.apply {
                    setImageResource(android.R.color.transparent)
                    setBackgroundResource(CardDrawables.thumbnailErrorBackground)
                }
            }
        )
    }
}
