package com.evtetec.gallery.viewmodel

import android.net.Uri
import com.evtetec.model.core.Access
import com.evtetec.mvi.SideEffect
import share.Share

/**
 * Effects the screen acts on once, kept apart from ViewState. Paywall's galleryId and
 * contentMetering are nullable, so consumers must handle a paywall with neither an ID nor metering
 * details.
 */
sealed class ViewEffect : SideEffect {
    /**
     * A side effect type used to perform no side effect.
     */
    object NoneEffect : ViewEffect()

    /**
     * A side effect type which launches the system sharesheet for sharing purposes.
     * @param shareInfo The info needed to construct the share.
     * @param galleryId The ID of the gallery item.
     */
    data class ShareContent(
        val shareInfo: Share,
        val galleryId: String
    ) : ViewEffect()

    /**
     * Side effect for when a paywall needs to be presented.
     * @param galleryId The provided ID of the gallery.
     * @param accessType The gallery access type.
     * @param contentMetering Banner content metering details
     * @param fromUpsell Indicates that the paywall was requested from the upsell.
     */
    data class Paywall(
        val galleryId: String?,
        val accessType: Access,
        val contentMetering: BannerState.Shown.ContentMetering?,
        val fromUpsell: Boolean
    ) : ViewEffect()

    /**
     * Side effect for when a deeplink needs to open.
     * @param uri The URI to open.
     */
    data class OpenDeeplink(
        val uri: Uri
    ) : ViewEffect()
}
