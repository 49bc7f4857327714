package gallery

import com.evtetec.telx.TelxEvent

/**
 * The gallery's upsell banner was closed, or its paywall shown or used.
 */
sealed class GalleryUpsellEvent : TelxEvent {
    object GalleryUpsellBannerClose : GalleryUpsellEvent()
    object GalleryUpsellPaywallImpression : GalleryUpsellEvent()
    object GalleryUpsellPaywallInteraction : GalleryUpsellEvent()
}
