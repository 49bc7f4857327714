package com.evtetec.purchase.extensions

import com.android.billingclient.api.ProductDetails
import com.evtetec.purchase.enums.OfferTags

private fun ProductDetails.getPricingPhases(): List<ProductDetails.PricingPhase>? {
    // Takes the first offer without an offer id. Returns null when there are no offer details or
    // no offer matches.
    val offer = subscriptionOfferDetails?.firstOrNull { it.offerId == null } ?: return null
    return offer.pricingPhases.pricingPhaseList.toList()
}

fun ProductDetails.getFirstOfferToken(): String? {
    val offer = subscriptionOfferDetails?.firstOrNull { it.offerId == null }
    return offer?.offerToken
}

fun List<ProductDetails.PricingPhase>?.getFiniteRecurringPhase(): ProductDetails.PricingPhase? {
    // First phase whose recurrence mode is 2 (finite recurring). A null list or no match gives
    // null.
    return this?.firstOrNull { it.recurrenceMode == 2 }
}

fun ProductDetails.PricingPhase.hasFormattedPrice(): Boolean =
    formattedPrice.isNotEmpty()

/**
 * True when at least one tag is a known OfferTags value. An empty list gives false.
 */
fun List<String>.isOfferTagExist(): Boolean {
    val predicate: (String) -> Boolean = { OfferTags.isValidOfferTag(it) }
    return any(predicate)
}

// Prefers an offer carrying a known offer tag and falls back to the first matching offer otherwise.
fun ProductDetails.getPreferredOfferToken(): String? {
    val offer = subscriptionOfferDetails?.firstOrNull { it.offerTags.isOfferTagExist() }
    return offer?.offerToken ?: getFirstOfferToken()
}

fun List<ProductDetails.PricingPhase>?.getInfiniteRecurringPhase(): ProductDetails.PricingPhase? {
    return this?.firstOrNull { it.recurrenceMode == 1 }
}

/**
 * Uses the same selection and fallback as getPreferredOfferToken, so these phases come from the
 * same offer as the chosen token.
 */
fun ProductDetails.getPreferredPricingPhases(): List<ProductDetails.PricingPhase>? {
    val offer = subscriptionOfferDetails?.firstOrNull { it.offerTags.isOfferTagExist() }
    return offer?.let { it.pricingPhases.pricingPhaseList.toList() } ?: getPricingPhases()
}
