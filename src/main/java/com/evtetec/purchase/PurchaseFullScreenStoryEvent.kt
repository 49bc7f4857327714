/*
 * Declares a telemetry event that carries a paywall visit count and a product set.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseFullScreenStoryEvent(private val paywallVisits: Int, private val products: Set<StoreProduct>) : TelxEvent
