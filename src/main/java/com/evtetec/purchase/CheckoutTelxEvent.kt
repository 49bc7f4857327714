/*
 * Checkout telemetry event that StoreProduct.toCheckoutEvent fills with sku, currency, price and
 * variant.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class CheckoutTelxEvent(
  val sku: String? = null,
  val currency: String? = null,
  val price: Double = 0.0,
  val variant: Variant? = null
) : TelxEvent
