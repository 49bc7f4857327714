package skudetails

import com.android.billingclient.api.SkuDetails

/**
 * Whether the store gave a display price for a product.
 */
object SkuDetailsFormatCheck {
    fun hasFormattedPrice(details: SkuDetails): Boolean = !details.price.isNullOrEmpty()
}
