/*
 * Declares a telemetry event for failed initialization, holding an optional Throwable cause.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseInitializationFailedEvent(private val reason: Throwable?) : TelxEvent
