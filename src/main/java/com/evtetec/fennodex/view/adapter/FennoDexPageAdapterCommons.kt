/*
 * Shared helpers for the page adapters. One helper turns PhotoView taps into previous, next or tap
 * card events. Another loads a page image into an ImageView while toggling a loading view, with a
 * placeholder for a missing or failed image. The last two set zoom and scale on a PhotoView
 * attacher from the device orientation.
 */
package com.evtetec.fennodex.view.adapter

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.fennodex.FennoDexIcons
import com.evtetec.fennodex.enums.PageTapEvent
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import io.reactivex.Observer
import pinwheel.CardEvent
import player.imaging.ImageRequester

fun createTapListener(cardCardEvent: Observer<CardEvent>): OnViewTapListener =
        OnViewTapListener { view, x, _ -> onPageTapped(cardCardEvent, view, x) }

/**
 * Maps the horizontal tap position to a PageTapEvent and pushes it to the observer as a
 * CardTappedEvent.
 */
private fun onPageTapped(cardCardEvent: Observer<CardEvent>, view: View, x: Float) {
    val width = view.width.toDouble()
    // divide the view horizontally in 3 and detect left, center and right taps
    val edgeWidth = 0.2 * width
    val tapX = x.toDouble()

    // With width 1000, edgeWidth is 200: x=150 gives PREVIOUS, x=850 gives NEXT and x=500 gives
    // TAP. A tap exactly at 200 or 800 falls to TAP because both comparisons are strict.
    val tapEvent = when {
        tapX < edgeWidth -> PageTapEvent.PREVIOUS
        tapX > width - edgeWidth -> PageTapEvent.NEXT
        else -> PageTapEvent.TAP
    }

    cardCardEvent.onNext(CardEvent.CardTappedEvent(tapEvent))
}

fun loadIssuePageImage(photoView: ImageView, loadingView: View, imageLoader: ImageRequester, url: String?, highPriority: Boolean = false, dimensionRatioStrategy: ImageLoader.DimensionRatioStrategy = ImageLoader.DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO, keepAspect: Boolean = false, successCallback: (() -> Unit)? = null, errorCallback: (() -> Unit)? = null) {
    // Clears any earlier image and background first, so a reused view never shows a previous page
    // while the new one loads or after a null URL.
    photoView.setImageResource(0)
    photoView.setBackgroundResource(0)
    // A null URL skips loading entirely and goes straight to the placeholder through the elvis
    // branch.
    url?.let {
        loadingView.show()

        // keepAspect is passed through as isCropped, and highPriority picks HIGH priority or
        // leaves priority null.
        imageLoader.loadImage(photoView,
                urlAndAspectRatioProvider = ImageUrlResolver.ImageRequest.FromUrlAndAspectRatio(it),
                imageSizingStrategy = dimensionRatioStrategy,
                isCropped = keepAspect,
                onLoaded = {
                    loadingView.gone()
                    successCallback?.invoke()
                },
                listener = ImageLoader.Listener.CallBack {
                    // On failure the placeholder is set as the background and the spinner hidden
                    // before the caller's error callback runs.
                    showPlaceholder(photoView, loadingView)
                    errorCallback?.invoke()
                },
                priority = if (highPriority) ImageLoader.Priority.HIGH else null
        )
    } ?: showPlaceholder(photoView, loadingView)
}

private fun showPlaceholder(view: ImageView, loadingView: View) {
    view.setBackgroundResource(FennoDexIcons.placeholder)
    loadingView.gone()
}

fun configureAttacher(context: Context, attacher: PhotoViewAttacher, fitWidthInLandscape: Boolean) {
    // Zoom and CENTER_CROP apply only when both fitWidthInLandscape is set and the device is in
    // landscape. Every other combination gets FIT_CENTER with zoom turned off.
    val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    attacher.setZoomable(fitWidthInLandscape && landscape)
    attacher.setScaleType(if (fitWidthInLandscape && landscape) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER)
}

/**
 * Convenience overload that takes the context and attacher from the PhotoView itself.
 */
fun configurePhotoView(photoView: PhotoView, fitWidthInLandscape: Boolean) = configureAttacher(photoView.context, photoView.attacher, fitWidthInLandscape)
