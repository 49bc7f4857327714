/*
 * Binds CardDetails into the media headline card. bindContent runs its helpers in turn. They set
 * the headline with a line limit that shrinks when the availability badge matches a subscription
 * icon, and a thumbnail whose fit and padding depend on whether the content is an issue. They also
 * set the subscriber badge, styled or plain secondary text, and a media icon placed over the
 * thumbnail through a ConstraintSet. The injected LayoutResources supplies only the issue padding.
 * Taps go to the shared subject as a CardTappedEvent.
 */
package com.solrotix.application.pinwheel.binder

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.viewbinding.ViewBinding
import app.android.LayoutResources
import app.badge.setBadge
import app.card3.CardDetails
import app.card3.MediaBadge as MediaBadge2
import app.content5.Identifiable
import app.content5.IssueContent
import cards.BindablePresenter
import com.evtetec.extensions.applyText
import com.evtetec.extensions.showOrGone as showOrHide
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.ui.widgets.iconfont.EspnImageView
import com.evtetec.ui.widgets.unison.loadImageWithPlaceholder
import com.evtetec.widget.styleabletext.applyStyling
import com.solrotix.application.pinwheel.R
import com.solrotix.application.pinwheel.databinding.MediaHeadlineCardBinding
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.google.android.material.textview.MaterialTextView
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

/**
 * A binder to display content of the Media Headline Card Type.
 */
internal class MediaHeadlineCardBinder(
    private val layoutHelper: LayoutResources
) : BindablePresenter<CardDetails>() {

    override fun getLayoutId() = R.layout.media_headline_card

    override fun createViewBinder(view: View): ViewBinding {
        return MediaHeadlineCardBinding.bind(view)
    }

    override fun bindContent(
        viewBinder: ViewBinding,
        data: CardDetails,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is MediaHeadlineCardBinding)

        bindHeadline(viewBinder.headLine, data)
        // subtitle is passed on as the thumbnail URL.
        bindThumbnail(viewBinder.thumbnailImageView, data.subtitle, data.identifiable)
        setBadge(data.image?.icon, viewBinder.subscriberExclusiveBadge)

        val description = data.description
        val styledTexts = data.styledTexts
        val secondaryTextView = viewBinder.secondaryText

        // Styling is applied only when both the text and its style list are non-empty. Otherwise
        // the description is set as plain text, including when it is null or empty.
        if (!description.isNullOrEmpty() && !styledTexts.isNullOrEmpty()) {
            secondaryTextView.applyStyling(description, styledTexts)
        } else {
            secondaryTextView.applyText(data.description)
        }
        bindMediaIcon(viewBinder, data.mediaBadge)

        viewBinder.root.setOnClickListener { view ->
            emitCardClick(cardCardEvent, data, view)
        }
    }

    private fun emitCardClick(cardCardEvent: PublishSubject<CardEvent>, data: CardDetails, view: View) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    /**
     * True only when the badge icon equals one of the two listed strings; a null badge returns
     * false.
     */
    private fun isSubscriptionRequired(availabilityBadge: AvailabilityBadge2?): Boolean {
        return availabilityBadge?.icon == "badge:subscriptionRequiring" ||
            availabilityBadge?.icon == "badge:familyBundleRequiring"
    }

    /**
     * centerId is the view being placed and bottomId is its anchor. CENTER pins all four edges to
     * the anchor, which centres the icon on it. BOTTOM pins the bottom and start edges to place
     * the icon in the lower-start corner, and clears TOP and END so constraints from an earlier
     * CENTER bind of the same layout do not remain. Any other location leaves the constraints
     * unchanged.
     */
    private fun applyMediaIconConstraints(
        location: MediaBadgeLocation,
        centerId: Int,
        bottomId: Int,
        constraintSet: ConstraintSet
    ) {
        when (location) {
            MediaBadgeLocation.CENTER -> {
                constraintSet.connect(centerId, TOP, bottomId, TOP)
                constraintSet.connect(centerId, BOTTOM, bottomId, BOTTOM)
                constraintSet.connect(centerId, START, bottomId, START)
                constraintSet.connect(centerId, END, bottomId, END)
            }
            MediaBadgeLocation.BOTTOM -> {
                constraintSet.connect(centerId, BOTTOM, bottomId, BOTTOM)
                constraintSet.connect(centerId, START, bottomId, START)
                constraintSet.clear(centerId, TOP)
                constraintSet.clear(centerId, END)
            }
            else -> {}
        }
    }

    private fun bindHeadline(view: MaterialTextView, data: CardDetails) {
        view.applyText(data.name)
        val maxHeadlineLines =
            if (isSubscriptionRequired(data.image)) {
                view.resources.getInteger(R.integer.headline_max_lines_with_badge)
            } else {
                view.resources.getInteger(R.integer.headline_max_lines)
            }
        view.setMaxLines(maxHeadlineLines)
    }

    private fun bindMediaIcon(
        binding: MediaHeadlineCardBinding,
        mediaBadge: MediaBadge2?
    ) {
        // The icon is hidden when there is no badge or the location is NONE; a NONE badge still
        // gets its drawable set below.
        binding.mediaIcon.showOrHide(mediaBadge != null && mediaBadge.location != MediaBadgeLocation.NONE)

        if (mediaBadge != null) {
            val drawableRes = when (mediaBadge.type) {
                MediaBadgeType.VIDEO -> R.drawable.ic_video
                MediaBadgeType.PHOTO_GALLERY -> R.drawable.ic_photo_gallery
                MediaBadgeType.PHOTO -> R.drawable.ic_photo
                MediaBadgeType.IMAGE -> R.drawable.ic_image
            }
            binding.mediaIcon.setImageResource(drawableRes)

            // Constraints
            ConstraintSet().apply {
                clone(binding.contentLayout)
                applyMediaIconConstraints(mediaBadge.location, R.id.mediaIcon, R.id.thumbnailImageView, this)
            }.applyTo(binding.contentLayout)
        }
    }

private fun bindThumbnail(
    imageView: EspnImageView,
    thumbnailUrl: String?,
    identifiable: Identifiable?,
) {
    // IssueContent gets FIT_CENTER with vertical padding so the whole image shows. Anything else,
    // including null, gets CENTER_CROP with zero padding, which also resets padding left by an
    // earlier issue bind.
    val isIssue = identifiable is IssueContent

    imageView.scaleType = if (isIssue) {
        ImageView.ScaleType.FIT_CENTER
    } else {
        ImageView.ScaleType.CENTER_CROP
    }

    val padding = if (isIssue) layoutHelper.getDimensionPixelSize(R.dimen.issue_thumbnail_padding) else 0
    imageView.setPadding(0, padding, 0, padding)

    imageView.loadImageWithPlaceholder(
        imageUrl = thumbnailUrl,
        placeholderId = R.drawable.image_placeholder,
    )
}
}
