package article

import com.evtetec.telx.TelxEvent

/**
 * The article's upsell banner was closed, or its paywall shown or used.
 */
sealed class ArticleUpsellEvent : TelxEvent {
    object ArticleUpsellBannerClose : ArticleUpsellEvent()
    object ArticleUpsellPaywallImpression : ArticleUpsellEvent()
    object ArticleUpsellPaywallInteraction : ArticleUpsellEvent()
}
