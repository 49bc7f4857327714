/*
 * Names the content actions a paywall check can be made for. Fixed actions are singleton objects,
 * and branded onboarding is a data class that carries a Brand.
 */
package com.evtetec.commerce

sealed class PaywallContentAction {
    object Article: PaywallContentAction()
    object FirstLaunch: PaywallContentAction()
    object Gallery: PaywallContentAction()
    object Generic: PaywallContentAction()
    object Interactive: PaywallContentAction()
    object Library: PaywallContentAction()
    object LinkPrintSubscription: PaywallContentAction()
    object Magazine: PaywallContentAction()
    object Onboarding: PaywallContentAction()
    object Photo: PaywallContentAction()
    object Reboarding: PaywallContentAction()
    object Roadblock: PaywallContentAction()
    object Settings: PaywallContentAction()
    object Upsell: PaywallContentAction()
    object Video: PaywallContentAction()
    data class BrandedOnboarding(val brand: Brand): PaywallContentAction()

    enum class Brand(val value: String) {
        TMOBILE("tmobile"),
        MARVEL_COMICS("mc-migration"),
    }

    /**
     * Matches the exact brand value, so tmobile gives TMOBILE, and any other string, including
     * case variants, throws IllegalArgumentException. Because it is a member extension, it can be
     * called only within a PaywallContentAction scope.
     */
    fun String.toBrand(): Brand {
        return when (this) {
            Brand.TMOBILE.value -> Brand.TMOBILE
            Brand.MARVEL_COMICS.value -> Brand.MARVEL_COMICS
            else -> throw IllegalArgumentException("Specified string cannot be converted to a valid Target")
        }
    }
}
