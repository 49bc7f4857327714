/*
 * Adapts the two billing library product shapes into the shared StoreProduct fields: product id,
 * price, currency code, display price and subscription period. ProductDetailsType takes these from
 * the preferred infinite recurring pricing phase and SkuDetailType reads them directly from
 * SkuDetails; both get their display price from PriceFormatter.
 */
package app.purchase

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.evtetec.purchase.StoreProduct
import com.evtetec.purchase.extensions.getInfiniteRecurringPhase
import com.evtetec.purchase.extensions.getPreferredPricingPhases
import com.evtetec.purchase.microsToAmount

sealed class PurchaseProduct(
    override val productId: String,
    override val price: Double,
    override val currencyCode: String,
    override val displayPrice: String,
    override val subscriptionPeriod: String
) : StoreProduct(productId, price, currencyCode, displayPrice, subscriptionPeriod) {

    /**
     * The private constructor receives the pricing phase separately so the public one can choose
     * it once and reuse it for every superclass argument; a null phase yields an empty currency
     * code and an empty billing period.
     */
    class ProductDetailsType private constructor(
        val details: ProductDetails,
        pricingPhases: ProductDetails.PricingPhase?
    ) : PurchaseProduct(
        details.productId,
        pricingPhases?.priceAmountMicros.microsToAmount(),
        pricingPhases?.priceCurrencyCode ?: "",
        PriceFormatter.getRenewalPrice(details, pricingPhases),
        pricingPhases?.billingPeriod ?: ""
    ) {
        @Suppress("unused")
        constructor(details: ProductDetails) : this(
            details,
            details.getPreferredPricingPhases()?.getInfiniteRecurringPhase()
        )
    }

    /**
     * Being a data class, equality and hashing are based on the wrapped SkuDetails, unlike
     * ProductDetailsType.
     */
    data class SkuDetailType(val details: SkuDetails) : PurchaseProduct(
        details.sku,
        details.priceAmountMicros.microsToAmount(),
        details.priceCurrencyCode,
        PriceFormatter.getSkuRenewalPrice(details),
        details.subscriptionPeriod
    )
}
