package video

import com.evtetec.telx.TelxEvent

/**
 * The video's upsell banner was closed, or its paywall shown or used.
 */
sealed class VideoUpsellEvent : TelxEvent {
    object VideoUpsellBannerClose : VideoUpsellEvent()
    object VideoUpsellPaywallImpression : VideoUpsellEvent()
    object VideoUpsellPaywallInteraction : VideoUpsellEvent()
}
