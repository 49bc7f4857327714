/*
 * Binds a CardPresentation into the immersive card: the headline, the hero image, an optional tag
 * line with a media icon, and a subscriber badge for ImmersiveCardData. The width depends on
 * isLive(): live cards stretch to the parent, and others use a fixed dimension. Taps go to the
 * shared subject as a CardTappedEvent. The class is open, so it can be subclassed.
 */
package com.solrotix.application.pinwheel.binder

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.badge.setBadge
import app.card3.CardPresentation
import app.card3.MediaBadge as MediaBadge2
import cards.BindablePresenter
import com.evtetec.extensions.applyText
import com.evtetec.extensions.setGone
import com.evtetec.ui.widgets.unison.loadUnisonImage
import com.solrotix.application.pinwheel.R
import com.solrotix.application.pinwheel.databinding.ImmersiveCardBinding
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.solrotix.application.pinwheel.model.immersive.ImmersiveCardData
import com.google.android.material.card.MaterialCardView
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent

/**
 * A binder to display content of the Immersive Card Type.
 */
internal open class ImmersiveCardBinder : BindablePresenter<CardPresentation>() {
    override fun getLayoutId() = R.layout.immersive_card

    override fun createViewBinder(view: View): ViewBinding = ImmersiveCardBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: CardPresentation, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is ImmersiveCardBinding)

        viewBinder.immersiveHeadlineText.applyText(data.title)
        // setCardWidth only changes layout params that already exist; if the card has none, it
        // keeps its inflated width.
        viewBinder.root.setCardWidth(data.isLive())

        viewBinder.root.setOnClickListener {
            emitCardClick(cardCardEvent = cardCardEvent, data = data, view = it)
        }
        viewBinder.immersiveImageView.loadUnisonImage(data.imageUrl)

        // The let block returns Unit, so the run branch runs only when tags is null. An empty tag
        // list still shows the tag view, with empty text.
        data.tags?.let { bindDetailTags(viewBinder = viewBinder, data = data) }
            ?: run { viewBinder.immersiveDetailTag.setGone() }
        bindSubscriberBadge(viewBinder = viewBinder, data = data)
    }

    private fun emitCardClick(cardCardEvent: PublishSubject<CardEvent>, data: CardPresentation, view: View) {
        cardCardEvent.onNext(CardEvent.CardTappedEvent(data))
    }

    private fun badgeIconRes(mediaBadge: MediaBadge2): Int {
        return when (mediaBadge.type) {
            MediaBadgeType.VIDEO -> R.drawable.ic_video_inline
            MediaBadgeType.PHOTO_GALLERY -> R.drawable.ic_photo
            MediaBadgeType.PHOTO -> R.drawable.ic_photo
            MediaBadgeType.IMAGE -> R.drawable.ic_image
        }
    }

    private fun bindDetailTags(viewBinder: ImmersiveCardBinding, data: CardPresentation) {
        viewBinder.immersiveDetailTag.visibility = View.VISIBLE
        // Puts " * " between the tag texts, so tags A, B and C become "A * B * C".
        viewBinder.immersiveDetailTag.text = SpannableStringBuilder().apply {
            data.tags?.forEachIndexed { index, tag ->
                if (index > 0) {
                    append(" * ")
                }
                append(tag.text)
            }
        }
        // With a badge, the icon goes at the start (left) edge at its intrinsic size. Without one,
        // any icon from an earlier bind is cleared. This icon is only set when tags exist, because
        // this method runs only then.
        data.mediaBadge?.let {
            viewBinder.immersiveDetailTag.setCompoundDrawablesWithIntrinsicBounds(badgeIconRes(it), 0, 0, 0)
        } ?: run {
            viewBinder.immersiveDetailTag.setCompoundDrawables(null, null, null, null)
        }
    }

    private fun MaterialCardView.setCardWidth(fullWidth: Boolean) {
        layoutParams?.width =
            if (fullWidth) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                resources.getDimensionPixelSize(R.dimen.immersive_card_width)
            }
    }

    private fun bindSubscriberBadge(viewBinder: ImmersiveCardBinding, data: CardPresentation) {
        // For any other CardPresentation type, the badge view is left untouched.
        if (data is ImmersiveCardData) setBadge(data.categoryName, viewBinder.subscriberExclusiveBadge)
    }
}
