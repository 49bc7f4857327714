/*
 * Telemetry event that CommerceSummaryBuilder.build fills with the previous page, sku, products
 * and attempted-action flags.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class CommerceSummaryEvent(
  val previousPage: String?,
  val sku: String?,
  val attemptedPurchase: Boolean,
  val attemptedRestore: Boolean,
  val attemptedOneIdLogin: Boolean,
  val products: Set<String>?
) : TelxEvent
