/*
 * Turns each gallery action, with the view states before and after it, into at most one one-shot
 * view effect. Share and deeplink effects are built from the action alone, a paywall takes access
 * and banner details from the current state, and pause looks only at the next state; actions not
 * listed give null.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.mvi.SideEffectMapper
import share.Share
import util.safeCast

class ViewEffectReducer :
    SideEffectMapper<ImageGalleryAction, ImageGalleryViewState> {

    // No effect is emitted only while a loaded, non-preview gallery is shown.
    private fun toPaywallEffect(
        nextViewState: ImageGalleryViewState
    ) = nextViewState.content.let {
        // An error state fails the cast, so null compares unequal to false and NoneEffect results,
        // as does a preview success.
        if ((it as? ViewState.SuccessState)?.preview == false) {
            null
        } else {
            ViewEffect.NoneEffect
        }
    }

    override fun createSideEffect(
        result: ImageGalleryAction,
        currentViewState: ImageGalleryViewState,
        nextViewState: ImageGalleryViewState
    ): ViewEffect? =
        when (result) {
            is ImageGalleryAction.Share -> ViewEffect.ShareContent(
                galleryId = result.galleryId,
                shareInfo = Share(result.title, result.shareContent)
            )
            is ImageGalleryAction.Retry -> ViewEffect.NoneEffect
            is ImageGalleryAction.Paywall -> {
                // Reads the state shown when the action arrived; an error state yields no paywall.
                when (val viewState = currentViewState.content) {
                    is ViewState.ErrorState -> null
                    is ViewState.SuccessState -> {
                        ViewEffect.Paywall(
                            result.galleryId,
                            viewState.accessType,
                            viewState.bannerState.safeCast(BannerState.Shown.ContentMetering::class),
                            result.fromUpsell
                        )
                    }
                }
            }
            is ImageGalleryAction.Pause -> toPaywallEffect(nextViewState)
            is ImageGalleryAction.OpenDeeplink -> ViewEffect.OpenDeeplink(result.uri)
            else -> null
        }
}
