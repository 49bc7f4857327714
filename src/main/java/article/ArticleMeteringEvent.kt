package article

import com.evtetec.telx.TelxEvent

/**
 * The metered-article paywall was shown or used.
 */
sealed class ArticleMeteringEvent : TelxEvent {
    object ArticleMeteringPaywallImpression : ArticleMeteringEvent()
    object ArticleMeteringPaywallInteraction : ArticleMeteringEvent()
}
