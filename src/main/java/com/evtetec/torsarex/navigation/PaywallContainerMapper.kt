/*
 * Translates paywall navigation arguments into commerce container arguments: the paywall type
 * selects an onboarding variant, and the remaining fields fill a PaywallRepositoryArguments.
 */
package com.evtetec.torsarex.navigation

import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ActivityArguments.Paywall.PaywallType.*
import com.evtetec.purchase.EditorialExclusive

fun ActivityArguments.Paywall.toContainer(): CommerceArguments = buildContainer(this)

private fun buildContainer(paywall: ActivityArguments.Paywall): CommerceArguments {
    // The when has no else branch, so a new paywall type will not compile until it is mapped here;
    // Promo and any BrandedOnboarding both give variant I.
    val onboardingVariant = when (paywall.type) {
        Standard -> CommerceArguments.OnboardingType.PlainOnboarding
        Bundle2 -> CommerceArguments.OnboardingType.OnboardingVariantH
        Annual -> CommerceArguments.OnboardingType.OnboardingVariantC
        Reactivation -> CommerceArguments.OnboardingType.OnboardingVariantM
        Lifetime -> CommerceArguments.OnboardingType.OnboardingVariantE
        Monthly -> CommerceArguments.OnboardingType.OnboardingVariantD
        Promo -> CommerceArguments.OnboardingType.OnboardingVariantI
        Trial -> CommerceArguments.OnboardingType.OnboardingVariantK
        Renewal -> CommerceArguments.OnboardingType.OnboardingVariantL
        Free -> CommerceArguments.OnboardingType.OnboardingVariantF
        Upsell -> CommerceArguments.OnboardingType.OnboardingVariantJ
        Gift -> CommerceArguments.OnboardingType.OnboardingVariantG
        is BrandedOnboarding -> CommerceArguments.OnboardingType.OnboardingVariantI
    }
    // A null id becomes "not applicable", and fromMeterToast is true only for the METER origin.
    val arguments = PaywallRepositoryArguments(
        id = paywall.id ?: "not applicable",
        fromMeterToast = paywall.origin == ActivityArguments.Paywall.Origin.METER,
        meterRemaining = paywall.meterRemaining,
        locationOverride = when (paywall.origin) {
            // SETTINGS origin replaces any overrideLocation, so origin SETTINGS with
            // overrideLocation x yields "settings", while origin METER keeps x.
            ActivityArguments.Paywall.Origin.SETTINGS -> "settings"
            else -> paywall.overrideLocation
        },
        exclusive = paywall.subscriberExclusive?.let {
            // A null subscriberExclusive falls through to UNKNOWN; true gives SUBSCRIBER and false
            // gives NOT_SUBSCRIBER.
            if (it) {
                EditorialExclusive.SUBSCRIBER
            } else {
                EditorialExclusive.NOT_SUBSCRIBER
            }
        } ?: EditorialExclusive.UNKNOWN
    )
    return CommerceArguments(onboardingVariant, arguments)
}
