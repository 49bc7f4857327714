/*
 * Produces the renewal price string for a store product in either the ProductDetails or the
 * SkuDetails billing model. Each public method forwards to a private resolver that prefers a
 * store-formatted price string and otherwise falls back to converting the micros amount with
 * microsToAmount and printing that number.
 */
package app.purchase

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.evtetec.purchase.extensions.getFiniteRecurringPhase
import com.evtetec.purchase.extensions.getPreferredPricingPhases
import com.evtetec.purchase.extensions.hasFormattedPrice
import com.evtetec.purchase.microsToAmount
import skudetails.SkuDetailsFormatCheck

object PriceFormatter {
    fun getRenewalPrice(
        details: ProductDetails,
        renewPricingPhase: ProductDetails.PricingPhase?
    ) = resolveRenewalPrice(details, renewPricingPhase)

    fun getSkuRenewalPrice(
        details: SkuDetails
    ) = resolveSkuRenewalPrice(details)

    // Prefers the formatted price of the finite recurring phase, else the renewal phase's amount.
    private fun resolveRenewalPrice(
        details: ProductDetails,
        renewPricingPhase: ProductDetails.PricingPhase?
    ): String {
        // When no finite recurring phase is found, or it has no formatted price, the
        // caller-supplied renewal phase is used instead.
        val finitePhase = details.getPreferredPricingPhases().getFiniteRecurringPhase()
        return if (finitePhase != null && finitePhase.hasFormattedPrice()) {
            finitePhase.formattedPrice!!
        } else {
            // A null renewPricingPhase passes a null micros value into microsToAmount rather than
            // skipping the call.
            renewPricingPhase?.priceAmountMicros.microsToAmount().toString()
        }
    }

    /**
     * Uses the SkuDetails price string when the format check passes, otherwise the converted
     * micros amount printed as a plain number.
     */
    private fun resolveSkuRenewalPrice(details: SkuDetails): String =
        if (SkuDetailsFormatCheck.hasFormattedPrice(details)) details.price!!
        else details.priceAmountMicros.microsToAmount().toString()
}
