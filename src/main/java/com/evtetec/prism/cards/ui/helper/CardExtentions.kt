/*
 * Helpers that prepare card text and adjust card views for the card binders. Detail tags are
 * joined into one bullet-separated string, and an aspect ratio written like "16x9" is turned into
 * a ConstraintLayout dimension ratio before a thumbnail is loaded. The badge helpers each take a
 * model value and a view, and show, hide or restyle the view from that value alone. The functions
 * keep no state and can be called in any order; the only shared value is the subscription badge
 * key.
 */
package com.evtetec.prism.cards.ui.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.extensions.hide
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.setVisible
import com.evtetec.extensions.show
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadgeType
import com.evtetec.prism.card.ComponentDetail
import app.card3.MediaBadge
import com.evtetec.ui.cards.CardResources
import com.evtetec.ui.widgets.unison.loadImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

fun ComponentDetail.CardDetail.EnhancedCard.delimitedDetailTags(): String {
    return generateDelimitedTags(" • ", detailTags)
}

fun ComponentDetail.CardDetail.RegularCard.delimitedDetailTags(): String {
    return generateDelimitedTags(" • ", detailTags)
}

/**
 * Blank tags are dropped before joining, so ["A", " ", "B"] with " • " gives "A • B", and an empty
 * or all-blank list gives an empty string.
 */
fun generateDelimitedTags(delimiter: String, tags: List<String>): String {
    return tags.asSequence()
        .filter { !it.isBlank() }
        .toList()
        .joinToString(delimiter)
}

fun View.updateCardConstraintAspectRatio(aspectRatio: String) {
    // A blank ratio leaves the current layout params untouched rather than writing an invalid
    // ratio.
    if (aspectRatio.isBlank()) return
    // The cast throws ClassCastException unless the view's params are ConstraintLayout params, so
    // the view must sit directly in a ConstraintLayout.
    val params = layoutParams as ConstraintLayout.LayoutParams
    // "16x9" becomes the height-constrained ratio "H,16:9"
    params.dimensionRatio = "H,${aspectRatio.replace("x", ":")}"
    // Assigning layoutParams again makes the view request a new layout, so the changed ratio is
    // applied.
    layoutParams = params
}

@Suppress("unused")
fun ImageView.updateCardThumbnailAndAspectRatio(
    imageUri: String?,
    aspectRatio: String,
    placeHolder: Int = CardResources.card_fallback_image
) {
    // The ratio is set before loading, so the image is laid out in the resized frame.
    updateCardConstraintAspectRatio(aspectRatio)
    loadImage(imageUri, placeHolder = placeHolder)
}

fun TextView.maxLinesSwitcher(limit: Boolean, limitNumber: Int, defaultNumber: Int) {
    maxLines = if (limit) limitNumber else defaultNumber
}

fun updateTitleBadge(availabilityBadge: AvailabilityBadge?, titleBadge: MaterialTextView) {
    // Only a badge of type TITLE is shown; a null badge or any other type hides the view.
    if (availabilityBadge != null && availabilityBadge.type == AvailabilityBadgeType.TITLE) {
        titleBadge.setTextOrGone(availabilityBadge.text)
    } else {
        titleBadge.visibility = View.GONE
    }
}

fun updateImmersiveBadge(mediaBadge: MediaBadge, immersiveBadge: MaterialButton) {
    // The badge is shown first and hidden again in the else branch, where the return leaves the
    // previous icon in place.
    immersiveBadge.show()
    val icon = when (mediaBadge.type) {
        MediaBadge.Type.VIDEO -> CardResources.icon_play
        MediaBadge.Type.IMAGE -> CardResources.icon_photo_feed
        MediaBadge.Type.PHOTO -> CardResources.icon_camera
        MediaBadge.Type.PHOTO_GALLERY -> CardResources.icon_gallery_feed
        else -> {
            immersiveBadge.hide()
            return
        }
    }
    immersiveBadge.setIconResource(icon)
}

fun updateSubscriptionBadge(badge: String?, subscriberExclusiveBadge: ImageView) {
    // An exact string match is required, so a null or different badge hides the view.
    val show = badge == SUBSCRIBER_EXCLUSIVE_BADGE_KEY
    subscriberExclusiveBadge.setVisible(show)
}

internal const val SUBSCRIBER_EXCLUSIVE_BADGE_KEY = "badge:subscriptionRequiring"
