/*
 * Holds one purchasable product's pricing and converts it into offer copies and telemetry events.
 * Every conversion picks the price the same way. With an introductory offer it uses numericPrice,
 * parsed from displayPrice; otherwise it uses the stored price.
 */
package com.evtetec.purchase

/**
 * A product available for purchase, with its pricing details.
 */
open class StoreProduct(
  open val productId: String,
  open val price: Double,
  open val currencyCode: String,
  open val displayPrice: String,
  open val subscriptionPeriod: String
) {

  // Price parsed from the display price without the dollar sign
  val numericPrice: Double
    get() {
      return displayPrice.replace(oldValue = "$",
            newValue = "")
          .toDouble()
    }

  open fun copyWithOffer(introductoryOffer: Boolean): StoreProduct {
    return StoreProduct(
        productId = productId,
        price = if (introductoryOffer) {
            numericPrice
          } else {
            price
          },
        currencyCode = currencyCode,
        displayPrice = displayPrice,
        subscriptionPeriod = subscriptionPeriod
    )
  }

  open fun toCheckoutEvent(introductoryOffer: Boolean): CheckoutTelxEvent {
    // The subscriptionPeriod is converted to a Variant through toVariant, and the same happens in
    // toProductEvent.
    return CheckoutTelxEvent(
      sku = productId,
      currency = currencyCode,
      price = if (introductoryOffer) {
          numericPrice
        } else {
          price
        },
      variant = subscriptionPeriod.toVariant()
    )
  }

  open fun toProductEvent(introductoryOffer: Boolean): ProductTelxEvent {
    return ProductTelxEvent(
      sku = productId,
      currency = currencyCode,
      price = if (introductoryOffer) {
          numericPrice
        } else {
          price
        },
      variant = subscriptionPeriod.toVariant()
    )
  }
}
